/*
 * Holds one live-market row's data and derives its display values: drawables, padding, arrow
 * margin, arrow opacity and text visibility. Most derived values branch on isLiveStreamEventView.
 * The background and arrow opacity also read the mutable expandedCollapsedState on each access, so
 * they follow state changes. marketTags alone is computed once, when the object is built.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem

data class LiveMarketViewModel(
    override val marketCategorySysName: String,
    override val marketCaption: String? = null,
    override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    override var isFavorite: Boolean = false,
    override var betItemsModelList: List<BetItemUIModel>?,
    override var id: String?,
    var zeroOddsIcon: Int = R.drawable.ic_ganiota,

    override val eventSysName: String?,
    val arrayOfMarketIds: List<Int>,
    val isLiveStreamEventView: Boolean = false,
    val isFullyExpanded: Boolean,
    val hasShowMoreAction: Boolean,
    val showMoreId: Int?,
    private val marketTagItems: List<MarketTagItem>?,
    override val marketSysName: String?,
    val displayMarketText: String?,
    val exactScoreModel: ExactScoreModel?
) : MarketViewModel, LocalStorageMarket {
    /**
     * copy() with no arguments keeps every constructor value, so lists are shared with the
     * original. marketTags is recomputed by the new instance's initializer.
     */
    override fun clone(): LiveMarketViewModel {
        return copy()
    }

    val favoriteIcon: Int
        get() = if (isFavorite) {
            R.drawable.ic_on_favourites
        } else {
            R.drawable.ic_off_favourites
        }

    val showFavouritePinIcon: Boolean
        get() = !isLiveStreamEventView

    val background: Int
        get() =
            if (!isLiveStreamEventView) {
                // Outside the live-stream view, expanded gives the top-rounded shape and collapsed
                // gives the fully rounded one.
                if (expandedCollapsedState.isExpanded) R.drawable.shape_rounded_top_without_color
                else R.drawable.shape_rounded_full_4dp
            } else {
                R.drawable.shape_rectangle
            }

    // Vertical padding is only applied in the live stream event view
    fun setPadding(): (View) -> Unit {
        val padding = if (isLiveStreamEventView) dpToPx(6f) else 0
        // View.setPadding replaces all four sides, so any horizontal padding on the view becomes
        // 0.
        return { view: View -> view.setPadding(0, padding, 0, padding) }
    }

    val arrowMargin: Float
        get() = if (isLiveStreamEventView) 8f else 16f

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy parameters. A
     * null marketTagItems passes null to matchMarket.
     */
    val marketTags: Triple<Int, Int?, Int>? =
        MatchMarketHelper.matchMarket.invoke(marketTagItems?.map { it.tag })

    val arrowExpandedOpacity: Float
        get() = if (isLiveStreamEventView && expandedCollapsedState.isExpanded) 0.6f else 1f

    val marketTextExtraInfoVisibility: Int
        get() = if (displayMarketText == null) View.GONE else View.VISIBLE
}
