/*
 * Suspending helper that sends one input field's state into a shared flow like the untrimmed
 * variant, but strips leading and trailing whitespace from the text first.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel

import kotlinx.coroutines.flow.MutableSharedFlow

import novi.norbevel.library.account.models.RegexValidation

/**
 * emit the item's sysname, its trimmed input value and its regex validations
 */
suspend fun registrationInputEmitTrimmed(
    flow: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    item: RegistrationInputModel,
    text: MutableState<TextFieldValue>
) {
    // Only the emitted copy is trimmed and the text state is left unchanged, e.g. "  ann " is sent
    // as "ann" while the state still holds the spaces.
    flow.emit(
        Triple(
            item.sysname,
            registrationInputComponentValue(text).text.trim(),
            item.regexValidation
        )
    )
}
