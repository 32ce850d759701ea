/*
 * Holds an email, user name and department as mutable values.
 */
package norbevel.novi.sportsbook.ui.viewmodels

data class Credentials(var email: String, var userName: String, var department: String)
