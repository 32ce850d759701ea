/*
 * Models one casino roadmap entry: image paths, time and date labels, optional month info and a
 * countdown duration kept in Compose state. Each updateTime call removes one second and splits the
 * remainder into day, hour, minute and second strings. Each string sits in its own state, so
 * readers recompose when it changes.
 */
package norbevel.novi.sportsbook.models.casino.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.time.Duration

import novi.norbevel.library.casino.response.MonthItemInfo
import novi.norbevel.library.sportsbook.SportsUtils

class CasinoRoadMapItem(
    val title: String?,
    val gameSysname: String?,
    private val imageUrlBackground: String?,
    val timeStart: String?,
    val timeEnd: String?,
    val casinoProvider: String?,
    internal val dateTitle: String?,
    val dateTitleHeader: String?,
    val dateTitleHour: String?,
    var info: MonthItemInfo?,
    var duration: MutableState<Duration?> = mutableStateOf(null)
) {

    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(imageUrlBackground ?: "")
    }

    fun getImageUrlProvider(): String {
        return SportsUtils.getImageUrl(casinoProvider ?: "")
    }

    // Image url of the info's main banner
    fun getImageUrlInfo(): String {
        val value = info?.mainBanner ?: ""
        return SportsUtils.getImageUrl(value)
    }

    /**
     * These are the displayed parts of the countdown. They stay null until updateTime runs with a
     * non-null duration, and they become null again whenever the duration is null.
     */
    var daysValue = mutableStateOf<String?>(null)
    var hoursValue = mutableStateOf<String?>(null)
    var minutesValue = mutableStateOf<String?>(null)
    var secondsValue = mutableStateOf<String?>(null)

    // Counts the duration down by one second and refreshes the day/hour/minute/second values
    fun updateTime() {
        duration.value = duration.value?.minusSeconds(1)
        // Once the countdown passes zero, the method returns early, so the last values shown stay
        // at 0.
        if (duration.value?.isNegative == true) return
        // For example, 1d 2h 3m 5s becomes 1d 2h 3m 4s, which gives days 1, hours 2, minutes 3 and
        // seconds 4.
        val days = duration.value?.toDays()
        val hours = duration.value?.minusDays(days ?: 0)?.toHours()
        val minutes = duration.value?.minusDays(days ?: 0)?.minusHours(hours ?: 0)?.toMinutes()
        val seconds = duration.value?.minusDays(days ?: 0)?.minusHours(hours ?: 0)
            ?.minusMinutes(minutes ?: 0)?.seconds

        daysValue.value = days?.toString()
        hoursValue.value = hours?.toString()
        minutesValue.value = minutes?.toString()
        secondsValue.value = seconds?.toString()
    }
}
