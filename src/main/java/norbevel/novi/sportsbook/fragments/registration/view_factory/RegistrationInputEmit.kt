/*
 * Suspending helper that pushes one input field's current state into a shared flow, sending the
 * text exactly as typed, with no trimming.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel

import kotlinx.coroutines.flow.MutableSharedFlow

import novi.norbevel.library.account.models.RegexValidation

/**
 * emit the item's sysname, its input value and its regex validations
 */
suspend fun registrationInputEmit(
    flow: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    item: RegistrationInputModel,
    text: MutableState<TextFieldValue>
) {
    // emit may suspend the caller when subscribers lag and the flow's buffer is full, so this must
    // run inside a coroutine.
    flow.emit(
        Triple(
            item.sysname,
            registrationInputComponentValue(text).text,
            item.regexValidation
        )
    )
}
