/*
 * Focus listener that posts an email validation signal only when the field goes from focused to
 * unfocused, remembering the previous focus in hasFocus.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmailFocusValidation(
    private val coroutineScope: CoroutineScope,
    private val hasFocus: MutableState<Boolean>,
    private val factory: ResetRequestTokenViewFactory
): (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (hasFocus.value && !focusState.isFocused) {
            coroutineScope.launch {
                val pipelines = factory.pipelines as ResetRequestTokenPipelines
                pipelines.emailStreamValidation.postValue(Unit)
            }
        }
        // This runs after the check, so the comparison above sees the prior state.
        hasFocus.value = focusState.isFocused
    }
}
