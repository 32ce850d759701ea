/*
 * Holds a CPF registration input's data and derives its color resources and error flag from the
 * validation result, so the view reads precomputed values.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.registration.CPFResponseModel

data class RegistrationInputModelCPF(
    override val sysname: String,
    val caption: String,
    val hint: String,
    val additionalTitle: Int?,
    val prefilValue: String,
    override val isRequired: Boolean,
    val regexValidationErrorMessage: String,
    val regexValidation: List<RegexValidation>,
    val cpfAdditionalInfo: CPFResponseModel?,
    val keyboardType: KeyboardType = KeyboardType.Number,
    override val validationField: RegisterValidationFields?,
    val isNetrinDown: Boolean = false,
    val isLoading : Boolean = false
) : RegistrationViewItems() {
    /**
     * Red when validation failed, green when it passed; a null validationField or null result
     * gives neutral grey.
     */
    val unFocusedBorderColor = when(validationField?.isValidated) {
        false -> R.color.colorRedLight
        true -> R.color.colorGreenBright
        else -> R.color.grey_light_ten_percent_trans
    }
    val focusedColorBorder = R.color.prelive_top_game
    val backGroundFocusColor = R.color.white
    /**
     * Uses the same three-way split as the unfocused border, with result colors for the
     * background.
     */
    val backGroundUnFocusColor = when(validationField?.isValidated) {
        false -> R.color.result_lost
        true -> R.color.result_won
        else -> R.color.grey_light_slight_trans
    }
    /**
     * True only when the field validated and isNetrinDown is set; a failed or unvalidated field
     * never shows this error.
     */
    val shouldShowCPFError = validationField?.isValidated == true && isNetrinDown
}
