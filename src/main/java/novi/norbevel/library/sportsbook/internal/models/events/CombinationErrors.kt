/*
 * Lists the reasons a combination can be flagged with an error, and each constant carries a string
 * type.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Each type string matches its constant's name. Renaming a constant does not change its string
 * unless that string is edited too.
 */
enum class CombinationErrors(val type: String) {
    BelowMinAmount("BelowMinAmount"),
    BelowMinCost("BelowMinCost"),
    BelowMinPrice("BelowMinPrice"),
    FailedSelections("FailedSelections"),
    InvalidAmount("InvalidAmount"),
    RestrictedSingle("RestrictedSingle"),
    NotCombinedSelections("NotCombinedSelections"),
    RestrictedSelections("RestrictedSelections"),
    BetInstanceLimitViolation("BetInstanceLimitViolation"),
    AboveMaxPayout("AboveMaxPayout"),
    VirtualsAlone("VirtualsAlone"),
    InactiveSelections("InactiveSelections");
}
