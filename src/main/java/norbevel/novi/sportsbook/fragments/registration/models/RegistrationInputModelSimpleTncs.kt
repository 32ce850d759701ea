/*
 * Describes a terms checkbox for registration, with optional caption string resources and fixed
 * checked and unchecked colour resources.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

/**
 * isRequired defaults to true, unlike RegistrationInputModelTncs, where it defaults to false.
 */
data class RegistrationInputModelSimpleTncs(
        override val sysname: String?,
        @JvmField val caption: Int?,
        @JvmField val extraCaption: Int?,
        override val validationField: RegisterValidationFields?,
        override val isRequired: Boolean = true
) : RegistrationViewItems() {
    val unCheckedColor = R.color.force_color_cpf_unchecked
    val checkedColor = R.color.colorPetrolDark
    val unCheckedColorBackground = R.color.result_cashed_out_based_color
    val checkedColorBackground = R.color.colorPetrolBrightOpacity
}
