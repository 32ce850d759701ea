/*
 * Describes one text input on the registration form: its hint, keyboard, IME action and regex
 * rules. The colour properties are picked once, when the instance is built, from the nullable
 * isValidated flag of validationField together with isEnabled, isRequired and shouldForceColor. A
 * later change of validation state therefore shows only in a new instance, such as one made with
 * copy.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.RegexValidation

data class RegistrationInputModel(
    override val sysname: String,
    val caption: String? = null,
    val hint: String,
    @StringRes val additionalTitle: Int?,
    val prefilValue: String?,
    override val isRequired: Boolean,
    val regexValidationErrorMessage: String? = null,
    val regexValidation: List<RegexValidation>,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val shouldForceColor: Boolean = false,
    override val validationField: RegisterValidationFields?,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val extraInfo: String? = null,
    @StringRes val captionLocal: Int? = null,
    @StringRes val regexValidationErrorMessageLocal: Int? = null,
    val imeAction: ImeAction = ImeAction.Next,
    val isEnabled: Boolean = false,
) : RegistrationViewItems() {

    /**
     * True only when validationField exists and holds non-empty text; a null field or a null value
     * gives false.
     */
    private val shouldCheckForTextNotEmpty: Boolean =
        !this.validationField?.value.isNullOrEmpty()

    // Border colour follows the validation state of the field
    val unFocusedBorderColor = when (this.validationField?.isValidated) {
        // Validated and enabled gives green for required fields and neutral grey for optional
        // ones.
        true -> {
            if (isEnabled) {
                if (isRequired)
                    R.color.colorGreenBright
                else
                    R.color.grey_light_ten_percent_trans
            } else {
                R.color.grey_light_ten_percent_trans
            }
        }
        // A failed check shows red only while the input is enabled.
        false -> {
            if (isEnabled) {
                R.color.colorRedLight
            } else {
                R.color.grey_light_ten_percent_trans
            }
        }
        else -> {
            // No validation result yet, because validationField or its isValidated flag is null.
            if (shouldForceColor)
                R.color.force_color_cpf
            else
                R.color.grey_light_ten_percent_trans
        }
    }

    val focusedColorBorder = R.color.prelive_top_game

    val backGroundFocusColor = R.color.white

    /**
     * Unlike the border, isEnabled is not checked for a validated field, and a required one gets
     * the won colour only when shouldCheckForTextNotEmpty holds; for example, isValidated true
     * with an empty value stays grey.
     */
    val backGroundUnFocusColor = when (validationField?.isValidated) {
        true -> {
            if (isRequired) {
                if (shouldCheckForTextNotEmpty)
                    R.color.result_won
                else
                    R.color.grey_light_slight_trans
            } else {
                R.color.grey_light_slight_trans
            }
        }
        false -> {
            if (isEnabled) {
                R.color.result_lost
            } else {
                R.color.grey_light_slight_trans
            }
        }
        else -> {
            R.color.grey_light_slight_trans
        }
    }

}
