/*
 * Holds a birth date as separate day, month and year, each nullable.
 */
package novi.norbevel.library.account.models.registration

data class BirthDateCPF(
    val day: Int?,
    val month: Int?,
    val year: Int?
)
