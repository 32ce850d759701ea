/*
 * Carries header data for a horse race event and counts its remaining time down. The mutable
 * duration is the only state: each updateTime call takes one second off it before formatting, so
 * extra calls run the clock faster.
 */
package norbevel.novi.sportsbook.models.horses

import java.time.Duration

data class HorseEventHeaderModel(@JvmField val leagueName: String,
                                 @JvmField val title: String,
                                 @JvmField val startTime: String?,
                                 @JvmField val distance: String?,
                                 @JvmField val runners: Int?,
                                 @JvmField val weather: String?,
                                 @JvmField val going: String?,
                                 @JvmField val meetings: List<HorseRacingHeaderTimeModel>?,
                                 @JvmField val raceIcon: Int,
                                 @JvmField val subtitle: String,
                                 @JvmField val classTitleId: Int,
                                 @JvmField val times: List<String>,
                                 @JvmField var duration: Duration
) {
    /**
     * Example: 3725 s becomes 3724 s and prints 1:02:04, while 125 s becomes 124 s and prints
     * 02:04.
     */
    fun updateTime(): String {
        duration = duration.minusSeconds(1)
        // One second left yields 00:00 first, and only the next call shows --.
        if (duration.isNegative)
            return "--"

        return if (duration.toHours() > 0) {
            String.format("%d:%02d:%02d", duration.toHours(), duration.seconds % 3600 / 60, duration.seconds % 60)
        } else {
            String.format("%02d:%02d", duration.seconds % 3600 / 60, duration.seconds % 60)
        }
    }
}
