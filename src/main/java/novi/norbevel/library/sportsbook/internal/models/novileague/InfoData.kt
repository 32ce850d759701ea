/*
 * Holds two slogan strings, one for logout and one for login.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class InfoData(
    val logoutSlogan : String,
    val loginSlogan : String,
)
