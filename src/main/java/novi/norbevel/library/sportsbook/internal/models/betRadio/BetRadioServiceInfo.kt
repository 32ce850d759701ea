/*
 * Holds radio service settings: stream and now-playing URLs, the now-playing poll interval in
 * seconds, and per-day schedules.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

data class BetRadioServiceInfo (
    val streamingURL: String? = null,
    val zendeskChannel: String? = null,
    val playingNowURL: String? = null,
    val playingNowPollingFrequencyInSec: Long? = null,
    val schedule: ArrayList<DayScheduleInfo> = ArrayList(),
    val status: String? = null
)
