/*
 * Carries a non-null list of usernames, which may still be empty.
 */
package novi.norbevel.library.account.models

data class FcmUsernameResponse(
    val usernames: List<String>,
)
