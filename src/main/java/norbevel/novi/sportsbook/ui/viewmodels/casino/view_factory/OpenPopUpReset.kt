/*
 * A callable that closes a pop-up by setting its shared open flag to false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.MutableState

internal class OpenPopUpReset(
    private val openPopUp: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openPopUp.value = false
    }
}
