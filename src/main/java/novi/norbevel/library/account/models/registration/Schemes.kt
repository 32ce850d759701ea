/*
 * Describes a bonus scheme by its id and four required text fields.
 */
package novi.norbevel.library.account.models.registration

data class Schemes(
    val bonusSchemeId: Int,
    val sysname: String,
    val type: String,
    val caption: String,
    val text: String
)
