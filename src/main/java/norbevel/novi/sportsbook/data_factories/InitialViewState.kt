/*
 * The three states a view can start in: loading, answered or default.
 */
package norbevel.novi.sportsbook.data_factories

enum class InitialViewState {
    LOADING,
    ANSWERED,
    DEFAULT
}
