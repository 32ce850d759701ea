/*
 * Another distinct one-field type holding a reassignable Int title.
 */
package norbevel.novi.sportsbook.models.novileague

data class HistoryPlainHeader(var title: Int)
