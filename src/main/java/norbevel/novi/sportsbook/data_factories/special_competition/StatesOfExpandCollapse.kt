/*
 * Whether every section is collapsed, every section is expanded, or a mix.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

enum class StatesOfExpandCollapse {
    COLLAPSED_ALL, EXPANDED_ALL, MIDDLE
}
