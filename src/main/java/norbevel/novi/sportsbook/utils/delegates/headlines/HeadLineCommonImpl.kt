/*
 * Maps a headline event to one list-row view model chosen by its display format: pre-live events,
 * default live sports, extra-score sports and tennis singles each get their own view model type.
 * handleHeadlines does no work itself; it returns a lambda that, when invoked with a list, appends
 * the chosen view model and hands back that list. Live view models share this instance's lazily
 * created conformers and its internal odds mapper, while the pre-live view model uses the mapper
 * passed in.
 */
package norbevel.novi.sportsbook.utils.delegates.headlines

import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

class HeadLineCommonImpl : HeadLineCommonConformer {
    /**
     * Mapper used by every live branch below; it wraps each BetItem in a
     * LiveInHeadLinesOddViewModel.
     */
    private val liveHeadlinesBetItemOddsTransformation = { item: BetItem ->
        LiveInHeadLinesOddViewModel(item)
    }

    /**
     * Lazy conformers are created on first use and then shared by every view model this instance
     * builds, so there is one per sport family per HeadLineCommonImpl.
     */
    private val liveGameTennisConformer by lazy { LiveGameTennisConformer() }
    private val liveGameDefaultBallConformer by lazy { LiveGameDefaultConformer() }
    private val liveExtraScoreConformer by lazy { LiveGameExtraScoreConformer() }

    override fun handleHeadlines(
        headlinesBetViewModel: HeadlinesBetViewModel,
        betItemToOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel,
        betItemToOddsTransformationPreLiveUi: (BetItem) -> PreliveOddViewModel
    ): (MutableList<Any>) -> MutableList<Any> {
        // The lambda captures headlinesBetViewModel, and each call appends exactly one view model,
        // so invoking it twice on one list adds a duplicate row. The format is lowercased before
        // matching; a null displayFormat matches no branch and, like any unlisted format, falls to
        // the else branch, which builds the same default live headline as the ball-sports branch.
        return { mList ->
            when (headlinesBetViewModel.displayFormat?.lowercase()) {
                // Pre-live events use the caller's pre-live mapper rather than the internal live
                // mapper.
                LiveDataTypes.PRELIVE_GAME.type -> mList.add(
                    PreLiveHeadLineViewModel(
                        headlinesBetViewModel,
                        betItemToOddsTransformationPreLiveUi
                    )
                )
                // These formats share the default live headline with the default conformer.
                LiveDataTypes.LIVE_SOCCER_MATCH.type, LiveDataTypes.LIVE_BASKETBALL_GAME.type, LiveDataTypes.LIVE_HANDBALL_GAME.type, LiveDataTypes.LIVE_DOTA_GAME.type, LiveDataTypes.LIVE_CS_GAME.type, LiveDataTypes.LIVE_LOL_GAME.type, LiveDataTypes.LIVE_DARTS_GAME.type, LiveDataTypes.LIVE_RUGBY_GAME.type, LiveDataTypes.LIVE_WATER_POLO.type -> mList.add(
                    LiveDefaultHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameDefaultBallConformer
                    )
                )
                // These formats get the extra-score headline and conformer.
                LiveDataTypes.LIVE_VOLLEYBALL_GAME.type, LiveDataTypes.LIVE_TABLE_TENNIS_GAME.type, LiveDataTypes.LIVE_ICE_HOCKEY_GAME.type, LiveDataTypes.LIVE_BASEBALL_GAME.type, LiveDataTypes.LIVE_BEACH_VOLLEY.type, LiveDataTypes.LIVE_BADMINTON.type -> mList.add(
                    ExtraScoreHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveExtraScoreConformer
                    )
                )
                // Only tennis singles uses the tennis conformer; table tennis is routed to the
                // extra-score branch above.
                LiveDataTypes.LIVE_TENNIS_SINGLES_MATCH.type -> mList.add(
                    LiveHeadLineTennisViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameTennisConformer
                    )
                )
                else -> mList.add(
                    LiveDefaultHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameDefaultBallConformer
                    )
                )
            }
            // Returns the same list instance it received, not a copy.
            mList
        }
    }
}
