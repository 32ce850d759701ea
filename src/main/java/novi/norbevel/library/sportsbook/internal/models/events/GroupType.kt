/*
 * Enum of three groupings, each carrying a type string equal to its constant name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class GroupType(val type: String) {
    Single("Single"),
    Group("Group"),
    Multiple("Multiple")
}
