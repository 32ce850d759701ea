package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.runtime.MutableState

/**
 * Click handler which toggles the icon state and then notifies the given callback.
 */
private class ParentTextFieldStylesAccountIconClick(
    private val iconClickedCallback : ((Unit) -> Unit)?,
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // State is flipped before the callback runs, so the callback sees the new value.
        state.value = !state.value
        iconClickedCallback?.invoke(Unit)
    }
}
