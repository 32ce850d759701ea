/*
 * Defines the bet slip join kinds; UpdateForChanges is the only one.
 */
package novi.norbevel.library.managers

enum class BetslipJoinType {
    UpdateForChanges
}
