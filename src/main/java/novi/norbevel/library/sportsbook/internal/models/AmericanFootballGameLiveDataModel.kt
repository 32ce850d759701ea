/*
 * Holds live American football state and copies it into the shared fields of GenericEventLiveData,
 * drawing on inherited properties such as the phase caption, live flags, streaming countries,
 * duration and elapsed. tranformToEventLiveData must run before those shared fields are read, and
 * it leaves gameTimer unchanged when either parsed time is null.
 */
package novi.norbevel.library.sportsbook.internal.models

import java.util.Date
import java.util.concurrent.TimeUnit

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDate
import norbevel.novi.sportsbook.utils.extensions.toDateString

data class AmericanFootballGameLiveDataModel(
        val bases: List<Boolean> = emptyList(),
        val homePoints: Int? = -1,
        val awayPoints: Int? = -1,
        val periodScores: List<AmericanFootballGamePeriodScoreInfo>? = emptyList(),
        val totalElapsed: String? = "",
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homePoints.toString())
        teamAwayScore = mutableListOf(awayPoints.toString())
        gameType = GameType.AMERICANFOOTBALL
        // While in play, the caption gets a literal {time} token in front.
        gameInfo = if (isInPlay == true) "{time} $phaseCaption" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries.hasStream()
        // Analytics needs a positive match id; zero, negative or null gives false.
        hasAnalytics = sportradarMatchId?.let { it > 0L } ?: false

        val duration: Date? = duration?.toDate(DateFormatType.longTime)
        val elapsed: Date? = elapsed?.toDate(DateFormatType.delay)

        // Timer shows the remaining time (duration minus elapsed) as minutes:seconds
        if (duration != null && elapsed != null) {
            // Example: a parsed duration of 15:00 and elapsed of 12:30 differ by 150 seconds,
            // giving minutes 2 and seconds 30.
            val elapsedSec = (duration.time - elapsed.time) / 1000
            val minutes = TimeUnit.SECONDS.toMinutes(elapsedSec)
            val seconds = elapsedSec - TimeUnit.MINUTES.toSeconds(minutes)
            gameTimer = "$minutes:$seconds".toDateString(DateFormatType.minutesSecondsTime, DateFormatType.delay)
        }
    }
}
