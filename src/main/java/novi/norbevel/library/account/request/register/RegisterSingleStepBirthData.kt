/*
 * Holds a date of birth as separate day, month and year strings.
 */
package novi.norbevel.library.account.request.register

data class RegisterSingleStepBirthData(
    val day: String,
    val month: String,
    val year: String
)
