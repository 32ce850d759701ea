/*
 * Response wrapper with a single optional string value, null by default.
 */
package novi.norbevel.library.account.models

data class EmptyResponse(
    var value : String? = null
)
