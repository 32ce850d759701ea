/*
 * Clears the current focus on every tap, whatever the tap offset.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class LayoutFocusClearLambda(private val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }

}
