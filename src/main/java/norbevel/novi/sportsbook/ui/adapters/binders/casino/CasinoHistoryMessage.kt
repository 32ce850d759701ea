/*
 * Holds an Int that CasinoHistoryMessageViewHolder passes to setText as a string resource id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

data class CasinoHistoryMessage(val message: Int)
