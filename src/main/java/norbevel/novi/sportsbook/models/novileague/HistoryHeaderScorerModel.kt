/*
 * Pairs a reassignable Int title with a fixed Int period.
 */
package norbevel.novi.sportsbook.models.novileague

data class HistoryHeaderScorerModel(var title: Int, val period: Int)
