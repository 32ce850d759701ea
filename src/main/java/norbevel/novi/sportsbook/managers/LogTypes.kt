package norbevel.novi.sportsbook.managers

/**
 * Log types with their priority values.
 */
enum class LogTypes(val value: Int) {
    /**
     * Values match android.util.Log priority levels (DEBUG 3 to ERROR 6).
     */
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6)
}
