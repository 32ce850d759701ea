/*
 * Models one registration text field that checks its input against a list of regex rules and
 * exposes the resulting colors for Compose to draw. validate tests every rule's pattern against
 * the whole value and stores the pass/fail result with the value in validationField, either
 * creating it or copying it. It then calls updateUI, which maps that result to border and
 * background color resources held in MutableState, so observers recompose. The colors keep their
 * initial defaults until validate is first called.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import norbevel.novi.sportsbook.R

import java.util.regex.Pattern

import novi.norbevel.library.account.models.RegexValidation

data class RegisterInputModelAutoValidate(
    override val sysname: String,
    val caption: String? = null,
    val hint: String,
    val additionalTitle: Int?,
    val captionRes: Int? = null,
    val prefilValue: String,
    override val isRequired: Boolean,
    val regexValidationErrorMessage: String? = null,
    val regexValidation: List<RegexValidation>,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val shouldForceColor: Boolean = false,
    override var validationField: RegisterValidationFields?,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val extraInfo: String? = null,
    val captionLocal: Int? = null,
    val regexValidationErrorMessageLocal: Int? = null,
    val imeAction: ImeAction = ImeAction.Next,
    val maxCharLimit: Int? = null,
    val shouldRemoveWhiteSpaceAndCapitalize: Boolean = false,
) : RegistrationViewItem() {
    var unFocusedBorderColor: MutableState<Int> = mutableStateOf(R.color.grey_light_ten_percent_trans)

    var focusedColorBorder: MutableState<Int> = mutableStateOf(R.color.prelive_top_game)

    var backGroundFocusColor: MutableState<Int> = mutableStateOf(R.color.white)

    var backGroundUnFocusColor: MutableState<Int> = mutableStateOf(R.color.grey_light_slight_trans)

    override
    /**
     * A value passes only when every rule fully matches. With an empty rule list the map is empty,
     * so any value counts as valid. For example, rules {a: "\\d+", b: ".{3}"} with "12" give
     * {a=true, b=false}, so isValidated becomes false.
     */
    fun validate(value: String): RegisterValidationFields? {
        val validations = validate(value, regexValidation)
        val check = validations.hasErrorValidation()
        if (validationField == null) {
            validationField = RegisterValidationFields(!check, value)

        } else {
            // copy keeps the field's other properties and replaces only the flag and the value.
            validationField = validationField?.copy(isValidated = !check, value = value)

        }
        // refresh the field colors for the new validation state
        updateUI()
        return validationField
    }

    private fun updateUI() {
        // Valid optional fields stay neutral and only required ones turn green; the null state is
        // neutral unless shouldForceColor is set.
        unFocusedBorderColor.value = when (validationField?.isValidated) {
            false -> R.color.colorRedLight
            true -> {
                if (isRequired) R.color.colorGreenBright
                else R.color.grey_light_ten_percent_trans
            }
            else -> {
                if (shouldForceColor) R.color.force_color_cpf
                else R.color.grey_light_ten_percent_trans
            }
        }

        // The focused colors are reset to fixed values on every validation, whatever the result.
        focusedColorBorder.value = R.color.prelive_top_game
        backGroundFocusColor.value = R.color.white

        backGroundUnFocusColor.value = when {
            validationField?.isValidated == false -> R.color.result_lost
            validationField?.isValidated == true -> if (isRequired) R.color.result_won else R.color.grey_light_slight_trans
            else -> {
                R.color.grey_light_slight_trans
            }
        }
    }

    /**
     * Uses matches, so each pattern must cover the entire text. Rules sharing a key overwrite each
     * other, so the last one wins. A null list yields an empty map.
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> =
        regex?.let { listRegex ->
            HashMap<String, Boolean>().apply {
                listRegex.forEach { regexValidation ->
                    this[regexValidation.key] = Pattern.compile(regexValidation.value).matcher(text).matches()
                }
            }
        } ?: HashMap()

    /**
     * Extension lambda that returns true when any rule in the map failed.
     */
    private val hasErrorValidation: HashMap<String, Boolean>.() -> Boolean = {
        containsValue(false)
    }
}
