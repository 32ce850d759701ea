/*
 * Serves as a focus-change callback that, on gaining focus, launches a coroutine that waits and
 * then asks the BringIntoViewRequester to scroll its element into view.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class PhoneFocusScrollHandler(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
):(FocusState)->Unit{
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(it: FocusState) {
        // Losing focus does nothing, and each focus gain launches its own coroutine, so quick
        // refocusing can queue several scroll requests.
        if (it.isFocused) {
            coroutineScope.launch {
                // wait a moment before scrolling the focused field into view
                delay(420)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
