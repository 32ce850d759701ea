/*
 * Sends a password field's sysname, its current text and its regex validation rules together as
 * one Triple on a shared flow.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword

import kotlinx.coroutines.flow.MutableSharedFlow

import novi.norbevel.library.account.models.RegexValidation

internal suspend fun emitPasswordPipeline(
    pipeline: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    item: RegistrationInputModelPassword,
    textState: MutableState<TextFieldValue>
) {
    // The text is read at call time, and emit may suspend until the flow's buffer or subscribers
    // accept the value.
    pipeline.emit(
        Triple(
            item.sysname,
            textState.value.text,
            item.regexValidation
        )
    )
}
