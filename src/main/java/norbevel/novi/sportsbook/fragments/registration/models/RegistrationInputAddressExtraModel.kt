/*
 * Describes one extra address input of the registration form, with its caption, hint, keyboard,
 * regex rules and error message, enabled state and optional default caption. It also picks color
 * resource ids: the unfocused border and background follow validationField's validation result,
 * while the focused colors are fixed.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputAddressExtraModel(
        val sysname: String,
        val caption: String,
        val hint: String,
        val keyboardType: KeyboardType = KeyboardType.Number,
        val regexValidation: List<RegexValidation>,
        val shouldForceColor: Boolean = false,
        val regexValidationErrorMessage: String,
        val isEnabled: Boolean = true,
        val defaultCaption : String? = null,
        override val validationField: RegisterValidationFields?,
) : RegistrationViewItemsAddress()
{

    // Colors are resolved once from the validation state at construction time
    val unFocusedBorderColor : Int = run {
            val hasErrors = validationField?.isValidated
            // Branch order matters: an isValidated of false (red) or true (green) wins over
            // shouldForceColor, which applies only when the result is null, as when
            // validationField is null.
            when {
                hasErrors == false -> R.color.colorRedLight
                hasErrors == true -> R.color.colorGreenBright
                shouldForceColor -> R.color.force_color_cpf
                else -> R.color.grey_light_ten_percent_trans
            }
        }

    /**
     * The same for every instance, whatever the validation state.
     */
    val focusedColorBorder : Int = R.color.prelive_top_game

    val backGroundFocusColor : Int = R.color.white

    val backGroundUnFocusColor: Int = run {
            val hasErrors = validationField?.isValidated
            when {
                hasErrors == false -> R.color.result_lost
                hasErrors == true -> R.color.result_won
                else -> R.color.grey_light_slight_trans
            }
        }

}
