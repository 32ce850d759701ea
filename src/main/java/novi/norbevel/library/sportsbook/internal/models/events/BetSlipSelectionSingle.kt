/*
 * A serializable bet slip selection of type "Single" that fills the Selection contract, adds an
 * optional betInstanceState, and decodes competitor captions and each error element through custom
 * serializers.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSelectionErrorSerializer
import novi.norbevel.library.sportsbook.utils.CompetitorsCaptionSerializer

/**
 * Fields with defaults may be absent from the input, while the five nullable bet context fields
 * have no defaults, so default Json settings require them to be present.
 */
@Serializable
data class BetSlipSelectionSingle(
    override val type: String = "Single",
    override val id: String = "",
    override val betContextId: String?,
    override val betContextCaption: String?,
    override val competitionContextSysname: String?,
    override val betContextTypeSysname: String?,
    override val betContextState: BetContextState?,
    override val isActive: Boolean = false,
    override val isBanker: Boolean = false,
    @Serializable(with = CompetitorsCaptionSerializer::class)
    override val competitorsCaptions: CompetitorsCaptions? = null,
    val betInstanceState: BetInstanceState? = null,
    override val errors: ArrayList<@Serializable(with = BetSlipSelectionErrorSerializer::class) BetSlipSelectionError>? = null,
) : Selection()
