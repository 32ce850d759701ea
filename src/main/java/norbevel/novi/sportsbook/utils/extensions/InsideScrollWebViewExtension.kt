/*
 * Helpers for WebViews: wait for a page's progress bar to go away, set up layout animation, and
 * register a JavaScript bridge. The bridge routes named JSON callbacks either to an overlay toggle
 * or to a caller-supplied height handler.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.webclients.WebViewActionJavascriptInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.sportsbook.SportBookStorage

// Polls once per second until the page's 'nprogress' element is gone, then invokes callBack.
fun WebViewWithCustomHeader.insideLoadingFinish(
    callBack: (WebView) -> Unit, observingForSeconds: Int = 10
) {
    CoroutineScope(Dispatchers.Main).launch {
        // When the countdown runs out, callBack still fires, so the caller is always notified.
        // With the default of 10 this happens after about ten polls.
        if (observingForSeconds <= 0) {
            callBack(this@insideLoadingFinish)
            return@launch
        }
        delay(1000)
        // evaluateJavascript hands back the JSON-serialized result, and a missing element comes
        // back as the string "null".
        evaluateJavascript("document.getElementById('nprogress');") {
            if (it != "null" || it == "{}") {
                // Each retry starts a new coroutine with one fewer second left.
                insideLoadingFinish(callBack, observingForSeconds - 1)
            } else {
                callBack(this@insideLoadingFinish)
            }
        }
    }
}

/**
 * CHANGING animates children when their bounds change. DISAPPEARING is off, so removed views
 * vanish without an animation.
 */
fun ViewGroup.setupWebViewTransitionForInsideLoadingFinish() {
    this.layoutTransition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        disableTransitionType(LayoutTransition.DISAPPEARING)
    }
}

/**
 * Exposes the handler to page scripts as "callbackHandler"; each callback arrives as an action
 * name paired with its JSON payload.
 */
fun WebView.setWebViewTabActionJavascriptInterfaceForLiveEvent(
    overlayView: View?,
    pipButtonView: View? = null,
    actionChangeHeight: ((callbackData: Pair<String, JsonElement>) -> Unit)? = null
) {
    // The two action names differ, and matching ignores case, so at most one entry runs per
    // callback. A missing height handler becomes a no-op.
    val webViewAction = WebViewActionJavascriptInterface { callbackData ->
        val validateList = listOf(
            validateWebViewAction("webviewtab") to showOverlayIfTabIsScrolling(overlayView),
            validateWebViewAction("changeheight") to (actionChangeHeight ?: { _: Pair<String, JsonElement> -> })
        )
        validateList.forEach { (validator, action) ->
            if (validator(callbackData)) {
                action(callbackData)
            }
        }
    }
    addJavascriptInterface(webViewAction, "callbackHandler")
}

/**
 * Builds a predicate that is true only when the payload is a JsonObject and the name matches
 * ignoring case, for example "WebViewTab".
 */
private fun validateWebViewAction(
    mActionName: String
): (callbackData: Pair<String, JsonElement>) -> Boolean = { (actionName, data) ->
    data is JsonObject && mActionName.equals(actionName, ignoreCase = true)
}

private fun showOverlayIfTabIsScrolling(
    overlayView: View?
): (callbackData: Pair<String, JsonElement>) -> Pair<String, JsonElement> = { callbackData ->
    val (_, data) = callbackData
    try {
        // A missing key leaves the overlay untouched, and so does a true value when
        // SportBookStorage.hideTwoFingerOverlay is set.
        val isScrolling = data.asJsonObject.get("isScrolling")
        if (isScrolling != null && isScrolling.asBoolean && !SportBookStorage.hideTwoFingerOverlay) {
            // Bridge callbacks can run off the UI thread, so the visibility change is posted to
            // the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                overlayView?.visibility = View.VISIBLE
            }
        }
    } catch (e: Exception) {
        // asJsonObject or asBoolean can throw on unexpected payloads; the error is recorded and
        // the callback data is still returned.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    callbackData
}
