/*
 * Maps each limit time option to a value; selected can be reassigned.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class LimitOptionsSelected(
    val mapLimitTimeValue: HashMap<OptionLimitTimeSelection, SelectedLimitValueModel>,
    var selected: OptionLimitTimeSelection
)
