/*
 * Holds one zip code field of the registration form and picks its border and background color
 * resources from its validation state.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputAddressZipCode(
        override val sysname: String,
        val caption: String,
        val hint :String,
        val keyboardType: KeyboardType = KeyboardType.Number,
        val regexValidation: List<RegexValidation>,
        val regexValidationErrorMessage:String,
        val isEnabled:Boolean = true,
        val defaultCaption:String? = null,
        override val validationField: RegisterValidationFields?
) : RegistrationViewItems() {

    /**
     * Worked out once at construction: a null validationField or null isValidated gives grey,
     * false gives red, true gives green.
     */
    val unFocusedBorderColor =
        when (validationField?.isValidated) {
            false -> R.color.colorRedLight
            true -> R.color.colorGreenBright
            else -> R.color.grey_light_ten_percent_trans
        }
    /**
     * Focused colors stay fixed whatever the validation state.
     */
    val focusedColorBorder =   R.color.prelive_top_game

    val backGroundFocusColor = R.color.white
    /**
     * Uses the same three cases as unFocusedBorderColor, so both colors change together.
     */
    val backGroundUnFocusColor =
        when (validationField?.isValidated) {
            false -> R.color.result_lost
            true -> R.color.result_won
            else -> R.color.grey_light_slight_trans
        }
}
