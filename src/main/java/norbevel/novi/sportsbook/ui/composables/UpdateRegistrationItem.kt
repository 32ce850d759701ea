/*
 * Sends the registration field's sysname, its current text and its regex validations to the update
 * callback as one triple, reading the text from textState at call time.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel

import novi.norbevel.library.account.models.RegexValidation

internal fun updateRegistrationItem(
    item: RegistrationInputModel,
    registrationItemUpdate: (Triple<String, String, List<RegexValidation>?>) -> Unit,
    textState: androidx.compose.runtime.MutableState<TextFieldValue>
) {
    registrationItemUpdate(Triple(item.sysname, textState.value.text, item.regexValidation))
}
