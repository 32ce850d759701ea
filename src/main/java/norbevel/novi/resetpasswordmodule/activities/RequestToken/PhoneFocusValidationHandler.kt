/*
 * Acts as a focus callback that posts Unit to the pipelines' phone-number validation stream when
 * the field loses focus, tracking focus in shared state.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneFocusValidationHandler(
    private val coroutineScope: CoroutineScope,
    private val hasFocusState: MutableState<Boolean>,
    private val factory: ResetRequestTokenViewFactory
): (FocusState)->Unit{
    override fun invoke(it: FocusState) {

        // Fires only on a focused-to-unfocused change, so a first unfocused event posts nothing.
        if (hasFocusState.value && !it.isFocused) {
            coroutineScope.launch {
                (factory.pipelines as ResetRequestTokenPipelines).phoneNumbeStreamValidation.postValue(
                    Unit
                )
            }
        }
        // Stored after the check so the comparison above sees the previous focus value.
        hasFocusState.value = it.isFocused
    }
}
