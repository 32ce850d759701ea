/*
 * Holds an optional colour resource for the empty-results row's text.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

data class EventDropDownEmptyBinderModel(
    val textColor: Int? = null
)
