/*
 * Opens a page's file input through the host activity. The WebView's callback is passed to
 * filePathSetter so the result can answer it later; if the chooser can't start, the callback is
 * answered at once with null.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The app's chrome client. Given an activity, a page's file input opens the system file chooser:
 * the callback goes to [filePathSetter] and the activity gets the result under
 * [FILE_CHOOSER_REQUEST_CODE].
 */
open class NoviChromeWebClient(
    private val activity: Activity? = null,
    private val filePathSetter: ((ValueCallback<Array<Uri>>) -> Unit)? = null
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Without an activity, the default WebChromeClient behaviour applies: it returns false and
        // shows no chooser.
        val host = activity ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Without params no intent can be built, and false tells the WebView that no chooser was
        // shown.
        val intent = fileChooserParams?.createIntent() ?: return false
        // The callback is handed out before the activity starts, so it is already stored when the
        // result arrives.
        filePathCallback?.let { filePathSetter?.invoke(it) }
        return try {
            host.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
            true
        } catch (e: ActivityNotFoundException) {
            // Answering null ends the pending request, so the page's file input can be used again.
            filePathCallback?.onReceiveValue(null)
            false
        }
    }

    companion object {
        /**
         * The code the web screens read the chosen files under (their
         * REQUEST_CODE_WEBVIEW_FROM_COMPLAINS).
         */
        const val FILE_CHOOSER_REQUEST_CODE = 1003
    }
}
