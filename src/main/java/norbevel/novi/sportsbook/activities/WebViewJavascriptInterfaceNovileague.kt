/*
 * Calls the supplied callback when page JavaScript sends one of two exact strings; any other
 * string, including different letter case, is ignored.
 */
package norbevel.novi.sportsbook.activities

import android.webkit.JavascriptInterface

/**
 * Receives messages from the page's JavaScript and maps them to web actions.
 */
class WebViewJavascriptInterfaceNovileague(
  private val executeAction: (NOVILEAGUE_WEB_ACTION) -> Unit
) {

  companion object {
    const val LOGIN = "novilogin"
    const val REGISTER = "novisignup"
  }

  @JavascriptInterface
  fun receiveMessageFromJS(message: String) {

    // Exceptions from the callback are caught and printed, so a failing action does not propagate
    // out of the JavaScript call.
    try {

      if (message == LOGIN) {
        NOVILEAGUE_WEB_ACTION.NOVILEAGUE_LOGIN.let(executeAction::invoke)
      } else if (message == REGISTER) {
        NOVILEAGUE_WEB_ACTION.NOVILEAGUE_REGISTER.let(executeAction::invoke)
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }

  }
}
