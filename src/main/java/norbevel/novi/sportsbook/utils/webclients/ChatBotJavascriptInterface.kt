/*
 * Parses a JSON array of ChatData sent from WebView JavaScript and passes its first element, or
 * null when the array is empty, to chatDataCallback.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.ixrerex.commons.log.Log

class ChatBotJavascriptInterface(
    private val chatDataCallback: (chatData: ChatData?) -> Unit,
    private val wrongDeserialize: (() -> Unit)? = null
) {

    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            Gson().fromJson(message, Array<ChatData>::class.java).firstOrNull().also {
                // The callback runs inside the try, so an exception it throws also triggers
                // wrongDeserialize.
                chatDataCallback(it)
            }
        } catch (e: Exception) {
            Log.e("ChatbotExceptionMessage", "Chatbot cannot read message")
            wrongDeserialize?.invoke()
        }
    }
}
