/*
 * Holds a login button's state: verified, loading, an optional error and accessibility text.
 */
package norbevel.novi.sportsbook.fragments.registration

data class ButtonModelLogin(
    @JvmField val isVerified: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val semanticsText: String? = "",
)
