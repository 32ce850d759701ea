/*
 * Holds the display state of one prelive market: its identity, caption, expand state, bet items,
 * tags and exact-score data. The tag list is reduced once, at construction, into marketTags
 * through MatchMarketHelper. isSpecialMatch alone switches the background, text and arrow colour
 * resources between two palettes. Favourite state is fixed to false.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.annotation.ColorRes

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

import novi.norbevel.library.sportsbook.internal.models.MarketTagItem

data class PreliveMarketViewModel(
    override val marketCategorySysName: String,
    override val marketCaption: String? = null,
    override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    override var betItemsModelList: List<BetItemUIModel>?,
    private val marketTagItems: List<MarketTagItem>?,
    var zeroOddsIcon: Int = R.drawable.ic_ganiota,
    override val eventSysName: String?,
    val isSpecialMatch: Boolean = false,
    override val id: String?,
    val isFullyExpanded: Boolean,
    val hasShowMoreAction: Boolean,
    val showMoreId: Int?,
    override val marketSysName: String?,
    val exactScoreModel: ExactScoreModel?
) : MarketViewModel, MarketViewModelTheme {
    // Always false; assignments are ignored.
    override var isFavorite: Boolean
        get() = false
        set(value) {}

    /**
     * Evaluated once when the object is built, from the tags in list order. A null marketTagItems
     * passes null to the helper.
     */
    val marketTags: Triple<Int, Int?, Int>? = MatchMarketHelper.matchMarket(marketTagItems?.map { it.tag })

    /**
     * Data-class copy is shallow: the clone shares betItemsModelList and other references, but its
     * var fields can then be reassigned without touching this instance.
     */
    override fun clone(): PreliveMarketViewModel {
        return this.copy()
    }

    @get:ColorRes
    override val backgroundColor: Int get() {
        return if (isSpecialMatch) R.color.colorWhiteOpacity008 else R.color.grey_prelive
    }

    @get:ColorRes
    override val textColor: Int get() {
        return if (isSpecialMatch) R.color.white else R.color.listGamePreLiveTextColor
    }

    @get:ColorRes
    override val icArrowColor: Int get() {
        return if (isSpecialMatch) R.color.whiteWith50Alpha else R.color.colorPrimaryGrey60Opacity
    }
}
