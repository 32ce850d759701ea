/*
 * Defines four named single-button variants as plain enum constants with no data.
 */
package norbevel.novi.sportsbook.fragments

enum class SingleButtonType {
    NORMAL,
    RESET_PASSWORD,
    SELF_EXCLUSION,
    SUCCESS_RESET_PASSWORD
}
