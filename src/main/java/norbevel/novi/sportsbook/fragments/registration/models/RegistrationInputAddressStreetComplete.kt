/*
 * Describes the complete-street input of the registration form, with the same input settings as
 * the extra address model but overriding sysname and extending RegistrationViewItems. Its
 * unfocused border and background color resource ids follow validationField's validation result,
 * and its focused colors are fixed.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputAddressStreetComplete(
        override val sysname: String,
        val caption: String,
        val hint: String,
        val keyboardType: KeyboardType = KeyboardType.Number,
        val regexValidation: List<RegexValidation>,
        val shouldForceColor: Boolean = false,
        val regexValidationErrorMessage: String,
        val isEnabled: Boolean = true,
        val defaultCaption : String? = null,
        override val validationField: RegisterValidationFields?,
) : RegistrationViewItems()
{

    // Colors are resolved once from the validation state at construction time
    val unFocusedBorderColor : Int = run {
            val hasErrors = validationField?.isValidated
            // A null validationField gives a null result, so the grey default is used, and unlike
            // the extra address model there is no forced-color case.
            when {
                hasErrors == false -> R.color.colorRedLight
                hasErrors == true -> R.color.colorGreenBright
                else -> R.color.grey_light_ten_percent_trans
            }
        }

    val focusedColorBorder : Int = R.color.prelive_top_game

    val backGroundFocusColor : Int = R.color.white

    /**
     * The same three-way choice as the border, with a null result falling to the lighter grey.
     */
    val backGroundUnFocusColor: Int = run {
            val hasErrors = validationField?.isValidated
            when {
                hasErrors == false -> R.color.result_lost
                hasErrors == true -> R.color.result_won
                else -> R.color.grey_light_slight_trans
            }
        }

}
