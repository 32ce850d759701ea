/*
 * Handles edits to a free-text limit field by storing the new value in the Compose state and
 * publishing the item with its text to the factory's bonus extra-option flow.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FreeTextLimitChange(
    private val scope: CoroutineScope,
    private val text: MutableState<TextFieldValue>,
    private val factory: RegistrationStepFiveViewFactory,
    private val item: OptionLimitFreeTextModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        text.value = textFieldValue
        // The text is read inside the coroutine, so the emitted string is the state's value when
        // the coroutine runs.
        scope.launch {
            factory.pipelines.bonusExtraOptionMutableShared.emit(
                item to text.value.text
            )
        }
    }
}
