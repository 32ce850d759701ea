/*
 * Log severity levels, each carrying an integer from 3 (DEBUG) to 6 (ERROR).
 */
package novi.norbevel.library.sportsbook.utils

enum class LogTypes(public val value:Int) {
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6)

}
