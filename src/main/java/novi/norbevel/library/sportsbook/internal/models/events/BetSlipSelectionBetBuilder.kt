package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSelectionErrorSerializer
import novi.norbevel.library.sportsbook.utils.CompetitorsCaptionSerializer

/**
 * A bet builder selection: several bet instances of one event priced together.
 */
@Serializable
data class BetSlipSelectionBetBuilder(
    override val type: String = "BetBuilder",
    override val id: String = "",
    override val betContextId: String? = null,
    override val betContextCaption: String? = null,
    override val competitionContextSysname: String? = null,
    override val betContextTypeSysname: String? = null,
    override val betContextState: BetContextState? = null,
    override val isActive: Boolean = false,
    override val isBanker: Boolean = false,
    @Serializable(with = CompetitorsCaptionSerializer::class)
    override val competitorsCaptions: CompetitorsCaptions? = null,
    val betInstanceStates: ArrayList<BetInstanceState>? = null,
    val redundantBetInstanceIds: List<String>? = null,
    val prices: Prices? = null,
    override val errors: ArrayList<@Serializable(with = BetSlipSelectionErrorSerializer::class) BetSlipSelectionError>? = null,
) : Selection()
