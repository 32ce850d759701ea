/*
 * Holds a single isClicked flag, compared by value as a data class.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

data class DismissViewModel(val isClicked: Boolean)
