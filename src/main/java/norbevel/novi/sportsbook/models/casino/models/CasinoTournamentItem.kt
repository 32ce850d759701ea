/*
 * Holds a casino tournament entry whose info and remaining duration can be changed in place. The
 * image getters resolve the background and provider paths through SportsUtils. Each call to
 * updateTime shortens duration by one second and returns its parts as strings, so calling it once
 * a second gives a countdown.
 */
package norbevel.novi.sportsbook.models.casino.models

import java.time.Duration
import novi.norbevel.library.casino.response.MonthItemInfo
import novi.norbevel.library.sportsbook.SportsUtils

data class CasinoTournamentItem(
    val title: String?,
    val gameSysname: String?,
    val imageUrlBackground: String?,
    val timeStart: String?,
    val timeEnd: String?,
    val casinoProvider: String?,
    val dateTitle: String?,
    val dateTitleHour: String?,
    var info: MonthItemInfo?,
    var duration: Duration?,
) {

    val imageUrl: String
        get() {
            return SportsUtils.getImageUrl(this.imageUrlBackground ?: "")
        }
    val imageUrlProvider: String
        get() {
            return SportsUtils.getImageUrl(this.casinoProvider ?: "")
        }

    /// Counts the duration down by one second and returns ((days, hours), (minutes, seconds)), or null once it is negative
    fun updateTime(): Pair<Pair<String?, String?>, Pair<String?, String?>>? {
        // This changes the stored duration, so every call uses up one second even if its result is
        // ignored; a null duration stays null.
        duration = duration?.minusSeconds(1)

        // Zero is not negative, so the call that reaches zero still returns "0" parts; only later
        // calls return null.
        if (duration?.isNegative == true)
            return null
        val days = duration?.toDays()
        // Each unit is taken after the larger units are removed: 90061 s gives 1 day, then 3661 s
        // gives 1 hour, then 61 s gives 1 minute and 1 second.
        val hours = duration?.minusDays(days ?: 0)?.toHours()
        val minutes = duration?.minusDays(days ?: 0)?.minusHours(hours ?: 0)?.toMinutes()
        val seconds = duration?.minusDays(days ?: 0)?.minusHours(hours ?: 0)
            ?.minusMinutes(minutes ?: 0)?.seconds
        // With a null duration all four strings are null, but the returned pair is not null.
        return Pair(
            Pair(days?.toString(), hours?.toString()),
            Pair(minutes?.toString(), seconds?.toString())
        )
    }
}
