/*
 * Describes one registration text field: its identifier, labels and hints, the regex rules that
 * check its input, and its keyboard, IME action and visual transformation settings. The border and
 * background color resources are derived from the nullable isValidated flag on validationField,
 * together with isRequired and shouldForceColor.
 */
package norbevel.novi.sportsbook.fragments.registration.models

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
    val additionalTitle: Int?,
    @StringRes val captionRes: Int? = null,
    val prefilValue: String? = null,
    override val isRequired: Boolean,
    val regexValidationErrorMessage: String? = null,
    val regexValidation: List<RegexValidation>,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val shouldForceColor: Boolean = false,
    override val validationField: RegisterValidationFields?,
    val visualTransformation:VisualTransformation = VisualTransformation.None,
    val extraInfo: String?= null,
    @StringRes val captionLocal: Int? = null,
    @StringRes val regexValidationErrorMessageLocal: Int? = null,
    val imeAction: ImeAction = ImeAction.Next,
    val maxCharLimit: Int? = null,
    val shouldRemoveWhiteSpaceAndCapitalize: Boolean = false,
): RegistrationViewItems()
{
    /**
     * Computed once when the object is built, so a later change to isValidated does not update it.
     * A null validationField or isValidated is taken as not yet checked and goes to the else
     * branch. For example, isValidated = true with isRequired = false gives the neutral grey, not
     * green.
     */
    val unFocusedBorderColor = when (validationField?.isValidated)
    {
        false -> {
            R.color.colorRedLight
        }
        true -> {
            if (isRequired)
                R.color.colorGreenBright
            else R.color.grey_light_ten_percent_trans
        }
        else ->
        {
            // shouldForceColor applies only before any validation result exists.
            if (shouldForceColor)
                R.color.force_color_cpf
            else R.color.grey_light_ten_percent_trans
        }
    }

    val focusedColorBorder = R.color.prelive_top_game

    val backGroundFocusColor = R.color.white

    /**
     * Uses the same three-way choice as the border, but has no shouldForceColor case, so an
     * unchecked field always gets the light grey.
     */
    val backGroundUnFocusColor = when(validationField?.isValidated){
        true -> if (isRequired){
            R.color.result_won
        } else R.color.grey_light_slight_trans
        false -> R.color.result_lost
        else -> R.color.grey_light_slight_trans
    }

}
