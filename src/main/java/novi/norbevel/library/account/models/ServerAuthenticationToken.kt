/*
 * Holds an access token and its type, both empty strings by default.
 */
package novi.norbevel.library.account.models

data class ServerAuthenticationToken(val access_token: String = "", val token_type: String = "")
