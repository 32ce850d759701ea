/*
 * Password field model whose validate checks the field's value against the first RegexValidation.
 * Each of its sub-validations is routed by key to one of three observable MutableState fields
 * (length, uppercase, number), and the returned state comes from the parent pattern alone. These
 * per-rule states stay UNKNOWN until validate runs.
 */
package norbevel.novi.resetpasswordmodule.activities.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.regex.Pattern
import novi.norbevel.library.account.models.MultipleValidations
import novi.norbevel.library.account.models.RegexValidation

data class PasswordInputModel(
    override val hint: String,
    override val title: String,
    override val additionInfosId: Int = 0,
    override val regexValidations: List<RegexValidation>? = emptyList(),
    val titleResID: Int? = null,
    val additionalCaption: String? = null,
    var lengthValidationState: MutableState<TextFieldValidationState> = mutableStateOf(TextFieldValidationState.UNKNOWN),
    var upperCaseValidationState: MutableState<TextFieldValidationState> = mutableStateOf(TextFieldValidationState.UNKNOWN),
    var numberValidationState: MutableState<TextFieldValidationState> = mutableStateOf(TextFieldValidationState.UNKNOWN),
) : ResetPassTextField() {

    /**
     * Incoming keys are lowercased before comparing, so "Length" selects the length state; these
     * constants must stay lowercase.
     */
    private val lengthKey = "length"
    private val uppercaseKey = "uppercase"
    private val numberKey = "number"

    override fun validate(): TextFieldValidationState {
        // Only the first RegexValidation is used; a null or empty list skips every check and
        // reaches the VALID return.
        regexValidations?.firstOrNull()?.let {
            val isLengthRegex: (MultipleValidations) -> Boolean =
                { it.key.lowercase() == lengthKey }
            val isUppercaseRegex: (MultipleValidations) -> Boolean =
                { it.key.lowercase() == uppercaseKey }
            val isNumberRegex: (MultipleValidations) -> Boolean =
                { it.key.lowercase() == numberKey }

            // matches() needs the whole value to fit the pattern, with null read as "", so "[A-Z]"
            // fails on "Abc" while ".*[A-Z].*" passes.
            val isLengthOp: (MultipleValidations) -> Unit =
                { lengthValidationState.value = if (Pattern.compile(it.value).matcher(value ?: "").matches())
                    TextFieldValidationState.VALID else TextFieldValidationState.INVALID }
            val isUppercaseOp: (MultipleValidations) -> Unit =
                { upperCaseValidationState.value = if (Pattern.compile(it.value).matcher(value ?: "").matches())
                    TextFieldValidationState.VALID else TextFieldValidationState.INVALID }
            val isNumberOp: (MultipleValidations) -> Unit =
                { numberValidationState.value =if (Pattern.compile(it.value).matcher(value ?: "").matches())
                    TextFieldValidationState.VALID else TextFieldValidationState.INVALID }

            val conditions: MutableList<Pair<(MultipleValidations) -> Boolean, (MultipleValidations) -> Unit>> =
                mutableListOf(isLengthRegex to isLengthOp, isUppercaseRegex to isUppercaseOp, isNumberRegex to isNumberOp)
            // Runs every op whose condition matches; yields null when no condition matched
            val conditionedChain: (MultipleValidations) -> Unit? = { validation ->
                var result: Unit? = null
                conditions.forEach {
                    if (it.first(validation)) result = it.second(validation)
                }
                result
            }
            // A key that matches none of length, uppercase or number drives no state and is
            // skipped.
            val sureChain: (MultipleValidations) -> Unit = { conditionedChain(it) }

            // Sub-validations only update the three states; their outcomes do not feed the
            // returned value.
            it.multipleValidations?.forEach { validation -> sureChain(validation) }
            // A failing number rule can leave numberValidationState INVALID while this still
            // returns VALID.
            return if (Pattern.compile(it.value).matcher(value ?: "").matches()) TextFieldValidationState.VALID
                else TextFieldValidationState.INVALID
        }
        return TextFieldValidationState.VALID
    }
}
