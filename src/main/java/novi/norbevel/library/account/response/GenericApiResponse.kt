/*
 * Plain result flag and message; success defaults to true.
 */
package novi.norbevel.library.account.response

data class GenericApiResponse (
    val success: Boolean = true,
    val message: String = ""
)
