/*
 * Registration view item holding a mutable list of LimitTimeSelection entries, empty by default.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class LimitTimeSelectionOptions(var limitsModelList: ArrayList<LimitTimeSelection> = ArrayList()) : RegistrationViewItems() {
}
