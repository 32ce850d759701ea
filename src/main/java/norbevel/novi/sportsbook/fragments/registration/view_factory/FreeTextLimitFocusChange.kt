/*
 * Handles focus changes on a free-text limit field. It publishes the item and its text to the
 * factory's bonus extra-option flow only when the field goes from focused to unfocused. It then
 * records the new focus state for the next call.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FreeTextLimitFocusChange(
    private val coroutineScope: CoroutineScope,
    private val hasFocus: MutableState<Boolean>,
    private val factory: RegistrationStepFiveViewFactory,
    private val item: OptionLimitFreeTextModel,
    private val text: MutableState<TextFieldValue>,
    ) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        /** Emits the current text once the field loses focus. **/
        if(hasFocus.value && !focusState.isFocused){
            coroutineScope.launch {
                factory.pipelines.bonusExtraOptionMutableShared.emit(
                    item to text.value.text
                )
            }
        }
        // This assignment comes after the check so that the check compares against the previous
        // focus. Gaining focus, or a repeated unfocused event, emits nothing.
        hasFocus.value = focusState.isFocused
    }
}
