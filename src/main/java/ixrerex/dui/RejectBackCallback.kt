/*
 * Back-press handler for the reject fragment: while the UI state is ID_REJECT it retakes the
 * image, and in any other state this handler does nothing.
 */
package ixrerex.dui

import androidx.activity.OnBackPressedCallback
import com.ixrerex.defaultui.view.RejectFragment

internal class RejectBackCallback(private val fragment: RejectFragment) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(addCallback: OnBackPressedCallback) {
        if (fragment.ixrerexViewModel.uiState.value == UiState.ID_REJECT) {
            fragment.retakeImage()
        }
    }
}
