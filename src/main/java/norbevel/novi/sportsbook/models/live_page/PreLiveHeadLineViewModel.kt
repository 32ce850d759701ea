/*
 * Wraps a HeadlinesBetViewModel for a pre-live headline card. All values are computed once at
 * construction: ids, start time, team captions and image URL are copied, each bet item goes
 * through the supplied transformation, and stream, market-tag and tennis court-surface display
 * values are derived. Equality checks teams, id, stream flag, start time and the transformed odds
 * by content, while the hash is betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper

import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

data class PreLiveHeadLineViewModel(val headlinesBetViewModel: HeadlinesBetViewModel,
                                    val betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel) {
    val betContextId = headlinesBetViewModel.betContextId
    val startTime = headlinesBetViewModel.startTime
    /**
     * Null betItems leave betItemModel null; otherwise the transformation runs once per item.
     */
    val betItemModel = headlinesBetViewModel.betItems?.map { betItemToOddsTransformation.invoke(it) }
    val hasStream = headlinesBetViewModel.liveStreamingCountries.hasStream()
    /**
     * A missing imageId is passed as -1 to SportsUtils.getImageUrl.
     */
    val bgImageUrl = SportsUtils.getImageUrl(headlinesBetViewModel.imageId ?: -1)
    val teamHome = headlinesBetViewModel.competitor1Caption
    val teamAway = headlinesBetViewModel.competitor2Caption
    /**
     * Private raw tags; marketTags is what MatchMarketHelper.zeroOddsIfExists returns for them,
     * and the margin below uses the raw list.
     */
    private val marketsTagList = headlinesBetViewModel.marketTags.map { it.tag }
    val marketTags = MatchMarketHelper.zeroOddsIfExists.invoke(marketsTagList)
    /**
     * Null when metadata or courtSurface is absent; otherwise the surface is mapped through
     * mapTennisCourtSurfaceNumberToDrawable with true.
     */
    val courtSurfaceForTennis = headlinesBetViewModel.metadata?.courtSurface?.let {
        it.mapTennisCourtSurfaceNumberToDrawable(true)
    }
    /**
     * No market tags and no stream gives 8f; any tag or a stream gives 4f.
     */
    val courtSurfaceMarginStart: Float = if (marketsTagList.isEmpty() && !hasStream) 8f else 4f

    override fun equals(other: Any?): Boolean {
        if (other is PreLiveHeadLineViewModel) {
            // TextUtils.equals treats two null strings as equal. The odds use sameContentWith,
            // with a null other list treated as empty; when this betItemModel is null the check
            // yields false, so the objects are unequal.
            return TextUtils.equals(teamHome, other.teamHome) &&
                    TextUtils.equals(teamAway, other.teamAway) &&
                    betContextId == other.betContextId &&
                    hasStream == other.hasStream &&
                    TextUtils.equals(startTime, other.startTime) &&
                    betItemModel?.sameContentWith(other.betItemModel
                            ?: emptyList()) == true
        }
        return false
    }

    override fun hashCode(): Int {
        return betContextId
    }

}
