/*
 * Posts an auto-validating field's sysname, current text and regex rules as one event. It is the
 * non-suspending counterpart of the auto-validate emitter.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.RegisterInputModelAutoValidate
import novi.norbevel.library.account.models.RegexValidation

class RegistrationInputAutoValidatePost(
    private val liveEvent: SingleLiveEvent<Triple<String, String, List<RegexValidation>>>?,
    private val item: RegisterInputModelAutoValidate,
    private val textState: MutableState<TextFieldValue>,
) {
    fun post() =
        liveEvent?.postValue(
            Triple(
                item.sysname, autoValidateTextFieldValue(textState).text, item.regexValidation
            )
        )
}
