/*
 * Defines two view kinds, TOTALS and QUESTIONS, for the league screens.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

enum class NoviLeagueViewEnum {
    TOTALS,
    QUESTIONS
}
