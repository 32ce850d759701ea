/*
 * Immutable button state holding verification and loading flags plus optional error and title
 * values, all defaulting to false or null.
 */
package norbevel.novi.sportsbook.fragments.registration.view_items

data class ButtonModel(val isVerified: Boolean = false,val isLoading: Boolean=false,val errorMessage: Int? = null,val errorMessageSystem: String? = null,val title: Int? = null,val errorImage:Int?=null)
