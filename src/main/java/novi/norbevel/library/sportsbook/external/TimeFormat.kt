/*
 * Holds date format strings plus the clock regex that SportBookUtils matches against.
 */
package novi.norbevel.library.sportsbook.external

enum class TimeFormat(val type: String) {
    HOUR("HH:mm:ss.SSSS"),
    DAY("dd.HH:mm:ss.SSSS"),
    HOUR_PATTERN("([01]?[0-9]|2[0-9]):[0-5][0-9]:[0-5][0-9]"),
    TIMESTAMP("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
}
