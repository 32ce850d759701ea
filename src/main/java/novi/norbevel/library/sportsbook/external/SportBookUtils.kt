/*
 * Turns clock-style elapsed strings into seconds or milliseconds, checking them against
 * TimeFormat.HOUR_PATTERN, and holds brace-wrapped placeholder tokens as shared constants.
 */
package novi.norbevel.library.sportsbook.external

import java.util.regex.Pattern

open class SportBookUtils {
    companion object {

        const val SELECTED_LANGUAGE = "{selectedLanguage}"
        const val SPORT_RADAR_PREFIX = "{sportradarMatchId}"

        // Parses an "H:mm:ss[.fraction]" value into milliseconds, or seconds when shouldNotConvert is set
        fun getTimeAsLong(elapsed: String, shouldNotConvert: Boolean = false): Long {

            var timeAsLong = 0L

            // Cuts at the last dot to drop the fraction; with no dot, or a dot at index 0, the
            // whole string is kept.
            val endIndex = elapsed.lastIndexOf(".", ignoreCase = false).let { it.takeIf { it >= 1 } ?: elapsed.length }
            val editElapsed = elapsed.substring(startIndex = 0, endIndex = endIndex)
            var index = 0

            // A string that fails the pattern, such as "30:00:00", leaves the result at 0.
            if (Pattern.compile(TimeFormat.HOUR_PATTERN.type).matcher(editElapsed).matches())
                editElapsed.split(":").forEach {
                    (index++).let { count ->
                        when (count) {
                            0 -> timeAsLong = 3600 * (it.toLongOrNull() ?: 0L)
                            1 -> timeAsLong += 60 * (it.toLongOrNull() ?: 0L)
                            2 -> timeAsLong += (it.toLongOrNull() ?: 0L)
                        }
                    }
                }

            // Example: "1:02:03.5" gives 3723 seconds, returned as 3723000 unless shouldNotConvert
            // is true.
            return timeAsLong.takeUnless { shouldNotConvert }?.let {
                it * 1000
            } ?: timeAsLong
        }
    }
}
