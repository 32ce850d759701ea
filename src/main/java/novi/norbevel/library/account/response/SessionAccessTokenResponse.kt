/*
 * Carries a session access token, which may be null.
 */
package novi.norbevel.library.account.response

data class SessionAccessTokenResponse(
        val accessToken: String?
)
