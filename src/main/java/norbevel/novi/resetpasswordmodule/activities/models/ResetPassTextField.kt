/*
 * Base model for a reset-password text field: subclasses supply the texts and regex rules, and
 * this class keeps the typed text plus Compose state for the validation result and error message.
 * Callers push text with updateValue, then call validateAndUpdateState, which runs validate and
 * writes the result and error into the observable state. The two colour functions read that state,
 * so borders and backgrounds follow each validation.
 */
package norbevel.novi.resetpasswordmodule.activities.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.reset_password.R

import java.util.regex.Pattern

import novi.norbevel.library.account.models.RegexValidation

abstract class ResetPassTextField(
) {
    @get:StringRes
    abstract val hint: String

    @get:StringRes
    abstract val title: String

    @get:StringRes
    abstract val additionInfosId: Int

    /**
     * Writable only through updateValue; it is not observable state, so setting it alone does not
     * refresh the colours or the error.
     */
    var value: String? = null
        private set

    var validationState: MutableState<TextFieldValidationState> = mutableStateOf(TextFieldValidationState.UNKNOWN)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val errorMessageResID: MutableState<Int?> = mutableStateOf(null)
    abstract val regexValidations: List<RegexValidation>?
    @ColorRes val focusedColorBorder = R.color.prelive_top_game
    @ColorRes val backGroundFocusColor = R.color.white
    @ColorRes
    fun unFocusedBorderColor(): Int {
        return when (validationState.value) {
            TextFieldValidationState.INVALID -> {
                R.color.colorRedLight
            }
            TextFieldValidationState.VALID -> {
                R.color.colorGreenBright

            }
            TextFieldValidationState.UNKNOWN,
            TextFieldValidationState.INPUT
            -> {
                R.color.grey_light_ten_percent_trans

            }
            else -> R.color.grey_light_ten_percent_trans
        }
    }
    @ColorRes
    fun backGroundUnFocusColor(): Int {
        return when (validationState.value) {
            TextFieldValidationState.INVALID -> {
                R.color.result_lost
            }
            TextFieldValidationState.VALID -> {
                R.color.result_won
            }
            TextFieldValidationState.UNKNOWN,
            TextFieldValidationState.INPUT
            -> {
                R.color.grey_light_slight_trans
            }
            else -> R.color.grey_light_ten_percent_trans
        }
    }

    fun updateValue(value: String) {
        this.value = value
    }

    fun updateErrorMessage(value: String) {
        errorMessage.value = value
    }

    open fun validate(): TextFieldValidationState {
        // Every rule must match the whole text, with unset text treated as empty; a null or empty
        // rule list yields VALID.
        if (regexValidations?.any { !Pattern.compile(it.value!!).matcher(value ?: "").matches() } == true) {
            return TextFieldValidationState.INVALID
        }
        return TextFieldValidationState.VALID
    }

    open fun validateAndUpdateState(
        defaultError: String? = null,
        @StringRes defaultErrorResId: Int? = null
    ) {
        // The error holders take the defaults only when INVALID and are cleared otherwise, so a
        // later valid input removes a stale message; null defaults leave the error empty.
        validationState.value = validate()
        when (validationState.value) {
            TextFieldValidationState.INVALID -> {
                errorMessage.value = defaultError
                errorMessageResID.value = defaultErrorResId
            }
            else -> {
                errorMessage.value = null
                errorMessageResID.value = null
            }
        }
    }
}
