/*
 * Names two coordinator kinds, BETSLIP and USER, as enum constants.
 */
package norbevel.novi.sportsbook.base

enum class CoordinatorTypes {
    BETSLIP,
    USER
}
