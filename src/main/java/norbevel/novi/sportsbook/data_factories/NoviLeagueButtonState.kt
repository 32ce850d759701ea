/*
 * Four states for a NoviLeague button, from predictions to invisible.
 */
package norbevel.novi.sportsbook.data_factories

enum class NoviLeagueButtonState {
    predictions,
    changeSelection,
    disabled,
    invisible
}
