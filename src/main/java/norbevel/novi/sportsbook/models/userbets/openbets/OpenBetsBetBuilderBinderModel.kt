/*
 * Turns one open bet-builder entry into display state, built from an OpenBetItemDetail, a settle
 * status and an optional live-game conformer. The secondary constructor and clone both pick the
 * expand icon and field background from webViewToggle. shapeAppearance, itemsToPost and
 * clickableType are computed once at construction, so later changes to shouldShowItems do not
 * update them. A copy recomputes them. Lazy properties derive the result, visibilities and opacity
 * from betStatus and live state.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class OpenBetsBetBuilderBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    val items: List<OpenBetsBetBuilderItemModel>,
    val betContextId: Int?,
    val marketInstanceId: Int?,
    val betStatus: HistoryBetSettleStatus?,
    val competitors: String?,
    val sportsIcon: Int?,
    val expandedBackground: Int,
    var shouldShowItems: Boolean = false,
    val betContextTypeSysname: String?,
    val isBetBuilderCombo: Boolean?,
    val isLastCombo: Boolean?,
    val dateTime: Pair<Int, String>? = null
) : OpenBetsDefinitionConformer {

    /**
     * isExpanded becomes shouldShowItems, and betContextCaption becomes competitors, the text
     * getLiveCompetitors parses.
     */
    constructor(
        data: OpenBetItemDetail?,
        betStatus: HistoryBetSettleStatus?,
        items: List<OpenBetsBetBuilderItemModel>,
        liveGameConformer: LiveGameConformer?,
        isExpanded: Boolean,
        isBetBuilderCombo: Boolean = false,
        isLastCombo: Boolean? = null,
        dateTime: Pair<Int, String>? = null
    ) : this(
        liveGameConformer,
        if (liveGameConformer?.webViewToggle == true) R.drawable.ic_arrow_up_plain else R.drawable.ic_arrow_down_colored,
        items,
        data?.betContextId,
        data?.marketInstanceId,
        betStatus,
        data?.betContextCaption,
        SharedSportBookRepository.getFilterIcon(data?.competitionContextSysname),
        if (liveGameConformer?.webViewToggle == true) R.drawable.ic_field_disabled else R.drawable.ic_filed_enabled,
        isExpanded,
        data?.betContextTypeSysname,
        isBetBuilderCombo,
        isLastCombo,
        dateTime
    )

    /**
     * Body properties are outside the data-class equals and copy, so each copy starts with an
     * empty cache.
     */
    private var firstCompetitor: String? = null
    private var secondCompetitor: String? = null

    /**
     * When isBetBuilderCombo is true, a last combo gives NORMAL and a non-last one gives BB_COMBO.
     * A null isLastCombo falls through to shouldShowItems: expanded gives NORMAL, collapsed gives
     * NO_ROUNDED.
     */
    val shapeAppearance: ShapeAppearanceType =
        if (isBetBuilderCombo == true && isLastCombo == true) ShapeAppearanceType.NORMAL else if (isBetBuilderCombo == true && isLastCombo == false) ShapeAppearanceType.BB_COMBO else if (shouldShowItems) ShapeAppearanceType.NORMAL else ShapeAppearanceType.NO_ROUNDED

    /**
     * A collapsed entry posts an empty list.
     */
    val itemsToPost: List<OpenBetsBetBuilderItemModel> =
        if (shouldShowItems) items else mutableListOf()

    fun getLiveCompetitors(): Pair<String, String>? {
        if (firstCompetitor == null || secondCompetitor == null) {
            // Splits on every hyphen, so "A - B" gives ("A","B") and "A-B-C" keeps only "A" and
            // "B". Fewer than two parts returns null without caching, so the next call parses
            // again.
            val list: List<String>? = competitors?.split("-")
            if (list == null || list.size < 2) return null

            firstCompetitor = list[0].trim()
            secondCompetitor = list[1].trim()
        }
        // Both fields are set by this point.
        return with(firstCompetitor!!) { Pair(this, secondCompetitor!!) }
    }

    /**
     * A null sysname is looked up as an empty string, and unknown values give null.
     */
    val clickableType = OpenBetType.from(betContextTypeSysname ?: "")

    val betResult by lazy {
        // Any other status, including null, gives no result.
        when (betStatus) {
            HistoryBetSettleStatus.RETURN -> BetResult.Void
            HistoryBetSettleStatus.WON -> BetResult.Won
            HistoryBetSettleStatus.LOST -> BetResult.Lost
            else -> null
        }
    }

    val betResultVisibility by lazy {
        // Only UNSETTLED hides the result; a null status still shows it.
        if (betStatus == HistoryBetSettleStatus.UNSETTLED) View.GONE;
        else View.VISIBLE
    }

    val liveGameVisibility by lazy {
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
    }

    val fieldIconVisibility by lazy {
        // INVISIBLE keeps the icon's layout space where GONE would not.
        if (liveGameConformer?.isLive == true) View.VISIBLE else View.INVISIBLE
    }

    val opacity by lazy {
        if (betResult == BetResult.Void) 0.5F else 1F
    }

    /**
     * Rebuilds the conformer and both drawables for the new toggle, matching the secondary
     * constructor's choice.
     */
    override fun clone(webViewToggle: Boolean) = copy(
        liveGameConformer = liveGameConformer?.copy(
            webViewToggle = webViewToggle
        ),
        expandStateIcon = if (webViewToggle) R.drawable.ic_arrow_up_plain else R.drawable.ic_arrow_down_colored,
        expandedBackground = if (webViewToggle) R.drawable.ic_field_disabled else R.drawable.ic_filed_enabled
    )

}
