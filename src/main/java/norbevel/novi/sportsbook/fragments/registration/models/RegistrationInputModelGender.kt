/*
 * Holds a gender choice input, picking its unchecked color from the validation state, with fixed
 * checked and background colors.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

class RegistrationInputModelGender(
    override val sysname: String?,
    override val validationField: RegisterValidationFields?,
    val isMale: Boolean? = null,
    override val isRequired: Boolean = true
): RegistrationViewItems(){
    /**
     * Only isValidated of true switches color; false, null or no validationField keep grey.
     */
    val unCheckedColor = when {
        validationField?.isValidated == true -> R.color.force_color_cpf_unchecked
        else -> R.color.grey_light_ten_percent_trans
    }
    val checkedColor = R.color.colorPetrolDark
    val backgroundColor = R.color.grey_light_slight_trans
}
