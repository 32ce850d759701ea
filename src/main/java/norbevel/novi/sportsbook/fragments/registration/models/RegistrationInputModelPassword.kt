/*
 * Holds the inputs for a password field of the registration form and derives its border,
 * background and icon resources from the validation state, all fixed when the object is built.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputModelPassword(override val sysname: String, val caption: String, val hint: String, val additionalInfo: String?, val additionalTitle: Int?, val prefilValue: String, override val isRequired: Boolean, val regexValidationErrorMessage: String, val regexValidation: List<RegexValidation>, val regexValidationPasswordTitle: List<RegexValidationPasswordTitle>, override val validationField: RegisterValidationFields?) : RegistrationViewItems() {
    /**
     * A null validationField takes the else branch; a changed validation result shows only in a
     * new instance, for example one made with copy.
     */
    val unFocusedBorderColor = when {
        validationField?.isValidated == false -> R.color.colorRedLight
        validationField?.isValidated == true -> R.color.colorGreenBright
        else -> R.color.grey_light_ten_percent_trans
    }
    val focusedColorBorder = R.color.prelive_top_game
    val backGroundFocusColor = R.color.white
    val backGroundUnFocusColor = when {
        validationField?.isValidated == false -> R.color.result_lost
        validationField?.isValidated == true -> R.color.result_won
        else -> R.color.grey_light_slight_trans
    }
    /**
     * Same three-way choice as the colours, so the icon and borders always agree.
     */
    val passwordIconRegex = when {
        validationField?.isValidated == false -> R.drawable.error_message
        validationField?.isValidated == true -> R.drawable.success_icon
        else -> R.drawable.icon_pass_normal
    }
}
