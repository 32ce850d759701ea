/*
 * Contract with one no-argument, no-result callback that implementers supply.
 */
package norbevel.novi.sportsbook.ui.viewmodels

interface IUserCookieSingleton {

    fun onGetUserSessionCookie()
}
