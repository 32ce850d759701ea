package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * The tap offset is ignored, so any tap clears focus.
 */
fun onTapClearFocus(focusManager: FocusManager): (Offset) -> Unit = {
    focusManager.clearFocus()
}
