/*
 * Lists a current odd's states: positive, negative, equal or unconfigured.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

enum class CurrentOddState {
    POSITIVE,
    NEGATIVE,
    EQUAL,
    UNCONFIGURED
}
