/*
 * Phone-number field that checks the typed text against one regex rule, not against every rule as
 * the base field does. The rule whose key equals the selected option's caption wins, otherwise the
 * first rule applies; with a null or empty rule list the field counts as valid.
 */
package norbevel.novi.resetpasswordmodule.activities.models

import androidx.annotation.StringRes

import java.util.regex.Pattern

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

data class PhoneInputModel(
    override val hint: String,
    override val title: String,
    @StringRes override val additionInfosId: Int,
    override val regexValidations: List<RegexValidation>? = listOf(),
    @JvmField var options: List<RegisterOptionModel>? = listOf(),
    @JvmField var selectOption: RegisterOptionModel? = null,
    val extraInfo: String? = null
) : ResetPassTextField() {
    override fun validate(): TextFieldValidationState {
        // Prefer the rule matching the selected option, otherwise fall back to the first one
        val activeValidation =
            regexValidations?.find { it.key == selectOption?.caption } ?: regexValidations?.firstOrNull()
                ?: return TextFieldValidationState.VALID
        // The whole text must match, and an unset value is tested as an empty string.
        return if (Pattern.compile(activeValidation.value!!).matcher(value ?: "").matches()) {
            TextFieldValidationState.VALID
        } else {
            TextFieldValidationState.INVALID
        }
    }
}
