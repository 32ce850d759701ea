/*
 * Clears focus whenever a tap is detected in this pointer input scope.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectTapClearFocus(focusManager: FocusManager) {
    // This keeps suspending while the pointer input stays active.
    detectTapGestures(onTap = onTapClearFocus(focusManager))
}
