/*
 * Enum of three handling options, each with a type string matching its constant name exactly.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class HandlingOptions(val type: String) {
    AcceptLimited("AcceptLimited"),
    ReferAcceptLimited("ReferAcceptLimited"),
    ReferAllOrNothing("ReferAllOrNothing"),
}
