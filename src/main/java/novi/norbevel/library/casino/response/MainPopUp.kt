/*
 * Immutable popup text and terms, where version alone is non-null and must always be supplied.
 */
package novi.norbevel.library.casino.response

data class MainPopUp(
    val popupTitle: String?,
    val text: String?,
    val tncsTitle: String?,
    val tncs: String?,
    val version: String
)
