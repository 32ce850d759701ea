/*
 * Names the phase sysnames so they can be compared; value holds the exact code the live data
 * carries, such as 2H for the second half.
 */
package norbevel.novi.sportsbook.utils.extensions

/**
 * Sysnames of the match phases that the live data reports and the screens treat specially.
 */
enum class PhaseSysname(val value: String) {
    secondHalf("2H"),
    extraTimeFirstHalf("E1H"),
    extraTimeSecondHalf("E2H"),
    penalties("PEN"),
    waterPoloPenalties("WATER_POLO_PENALTIES")
}
