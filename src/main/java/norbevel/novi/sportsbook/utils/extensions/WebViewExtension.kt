/*
 * Waits, on the main thread, for the WebView page's element with id nprogress to disappear, then
 * calls back.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WebView.spinnerLoadingFinish(callBack: (WebView) -> Unit, observingForSeconds: Int = 10) {
    CoroutineScope(Dispatchers.Main).launch {
        when {
            // Budget spent: calls back without checking, so the callback cannot tell success from
            // timeout.
            observingForSeconds <= 0 -> callBack(this@spinnerLoadingFinish)
            else -> {
                delay(1000)
                // Polls once a second until the progress spinner element is gone
                evaluateJavascript("document.getElementById('nprogress');") { value ->
                    if (
                        value == "null" &&
                        value != "{}"
                    ) {
                        callBack(this@spinnerLoadingFinish)
                    } else {
                        // Element still present: retries with one fewer second; from the default
                        // 10, at most ten checks run before the callback fires anyway.
                        spinnerLoadingFinish(callBack, observingForSeconds.dec())
                    }
                }
            }
        }
    }
}
