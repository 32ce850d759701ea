/*
 * Item type with no state; CasinoHistoryLoadingViewHolder binds it without reading anything from
 * it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

class CasinoHistoryLoadingModel {
}
