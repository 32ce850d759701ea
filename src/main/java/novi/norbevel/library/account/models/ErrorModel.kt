/*
 * Mutable pair of an optional error code and verification type, both null by default.
 */
package novi.norbevel.library.account.models

data class ErrorModel(
    var errorCode: String? = null,
    var verificationType: Int? = null,
)
