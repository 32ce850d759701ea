/*
 * Has the same shape as HistoryHeaderModel but is a distinct type, holding one reassignable Int
 * title.
 */
package norbevel.novi.sportsbook.models.novileague

data class HistoryHeaderModelPlain(var title: Int)
