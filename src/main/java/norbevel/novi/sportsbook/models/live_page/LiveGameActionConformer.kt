/*
 * Computes team captions and view visibilities for live game rows and keeps no state. Headline
 * visibility is decided in two steps. First, the inputs are reduced to one LiveOptions case,
 * checked in priority order. Then each case maps to a fixed HeadLineVisibility built from View
 * constants.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.sportsbook.models.local.LiveGameModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

class LiveGameActionConformer : LiveGameAction {

    /** Returns team names */
    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String?, String?> {
        // The inner return exits the function directly. Two-competitor captions win, and a missing
        // name becomes an empty string, so a null competitor2 with competitor1 "A" gives ("A",
        // ""). Otherwise a simple caption fills only the first slot. With neither caption, or a
        // null model, both slots are null.
        return liveEventsInPlayEventModel?.additionalCaptions?.twoCompetitors?.let { twoComp ->
            return Pair(twoComp.competitor1 ?: "",
                    twoComp.competitor2
                            ?: "")
        }
                ?: liveEventsInPlayEventModel?.additionalCaptions?.simpleCaption?.let {
                    Pair(it.caption ?: "", null)
                }
                ?: Pair(null, null)
    }

    /** Returns visibility for Stream play button image */
    override fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int {
        // A null model, or one with hasStream false or null, gives GONE.
        return if (liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
    }

    override fun provideHeadLineSpecificInfo(data: LiveGameModel?, hasStream: Boolean, isLive: Boolean, time: String): HeadLineVisibility {
        // The order of checks matters. A null model with a non-empty time is treated as upcoming
        // even when live, so data=null, time non-empty, hasStream=true, isLive=true gives
        // WILL_GO_LIVE. An empty time skips that case, so a null model that is live still reaches
        // IS_LIVE.
        val visibility: LiveOptions = when {
            (data == null && time.isNotEmpty()) -> {
                // User will see "WILL GO LIVE" and stream visibility regarding Stream availability
                LiveOptions.WILL_GO_LIVE
            }
            (hasStream && isLive) -> {
                // User will see IN GAME visibility and team scores
                LiveOptions.HAS_STREAM_IS_LIVE
            }
            isLive -> {
                // User will see team scores and In game visibility
                LiveOptions.IS_LIVE
            }
            else -> {
                // Reached when not live and either a model exists or time is empty.
                LiveOptions.UNDEFINED
            }
        }

        return when (visibility) {
            // Live indicators use INVISIBLE so they keep their layout space, while score and time
            // use GONE. The upcoming stream image follows hasStream alone.
            LiveOptions.WILL_GO_LIVE ->
                HeadLineVisibility(
                        upcoming = View.VISIBLE,
                        liveStreaming = View.INVISIBLE,
                        liveNow = View.INVISIBLE,
                        liveScore = View.GONE,
                        liveTime = View.GONE,
                        upcomingStrImg = if (hasStream) View.VISIBLE else View.GONE
                )
            LiveOptions.HAS_STREAM_IS_LIVE ->
                // game visibility with Stream
                HeadLineVisibility(
                        upcoming = View.INVISIBLE,
                        liveStreaming = View.VISIBLE,
                        liveNow = View.INVISIBLE,
                        liveScore = View.VISIBLE,
                        liveTime = View.VISIBLE,
                        upcomingStrImg = View.GONE
                )
            LiveOptions.IS_LIVE ->
                //Just game visibility
                HeadLineVisibility(
                        upcoming = View.INVISIBLE,
                        liveStreaming = View.INVISIBLE,
                        liveNow = View.VISIBLE,
                        liveScore = View.VISIBLE,
                        liveTime = View.VISIBLE,
                        upcomingStrImg = View.GONE
                )
            LiveOptions.UNDEFINED -> // Hides all live indicators
                HeadLineVisibility(
                        upcoming = View.INVISIBLE,
                        liveStreaming = View.INVISIBLE,
                        liveNow = View.INVISIBLE,
                        liveScore = View.GONE,
                        liveTime = View.GONE,
                        upcomingStrImg = View.GONE
                )
        }
    }

    /** Returns visibility Will goes live! */
    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int {
        // Returns VISIBLE whatever data and time are.
        return View.VISIBLE
    }

    /**
     * Intermediate cases chosen in provideHeadLineSpecificInfo before it builds the visibility
     * values.
     */
    enum class LiveOptions {
        WILL_GO_LIVE, HAS_STREAM_IS_LIVE, IS_LIVE, UNDEFINED
    }

}
