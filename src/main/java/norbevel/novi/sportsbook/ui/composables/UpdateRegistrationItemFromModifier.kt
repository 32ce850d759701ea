/*
 * Builds the same triple as updateRegistrationItem: the field's sysname, the text in textState
 * when called, and its possibly null regex validation list, then passes it to the update callback.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel

import novi.norbevel.library.account.models.RegexValidation

internal fun updateRegistrationItemFromModifier(
    item: RegistrationInputModel,
    registrationItemUpdate: (Triple<String, String, List<RegexValidation>?>) -> Unit,
    textState: androidx.compose.runtime.MutableState<TextFieldValue>
) {
    registrationItemUpdate(Triple(item.sysname, textState.value.text, item.regexValidation))
}
