/*
 * Two states for a league entry: marked for deletion, or normal.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

enum class StateLeague {
    TO_BE_DELETED,
    NORMAL
}
