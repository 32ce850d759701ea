/*
 * Holds a CPF lookup result; every field is nullable and defaults to null, except successRequest,
 * which defaults to true.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.Errors

data class CPFResponseModel(
    val successRequest: Boolean? = true,
    val successCpfCheck: Boolean ? =null,
    val cpf: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val motherName: String? = null,
    val fullBirthDate: String? = null,
    val success: Boolean? = null,
    val gender: Boolean? = null,
    val birthDate: BirthDateCPF? = null,
    val errors: Errors? = null
){
    /**
     * Splits on each single space, so doubled spaces yield empty strings; a null fullName gives
     * null.
     */
    fun splitFullName() = fullName?.split(" ")
}
