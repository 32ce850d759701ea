/*
 * Installs a tap detector on a pointer input scope so that any tap clears focus through
 * LayoutFocusClearLambda.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class LayoutTapGestures(private val focusManager: FocusManager) {
    suspend fun invoke(pointerInputScope: PointerInputScope){
        // detectTapGestures keeps listening until its coroutine is cancelled, so this call does
        // not return normally.
        pointerInputScope.detectTapGestures(onTap = LayoutFocusClearLambda(focusManager))
    }
}
