package norbevel.novi.sportsbook.ui.viewmodels.registration

/**
 * Delay in milliseconds; 500 means half a second.
 */
const val DEBOUNCHER = 500L
