/*
 * A function object that hides a pop-up by setting its shared open flag to false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.MutableState

private class ItemComposableClosePopUp(
    private val openPopUp: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        openPopUp.value = false
    }
}
