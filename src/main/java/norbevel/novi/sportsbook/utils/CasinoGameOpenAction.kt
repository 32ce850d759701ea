/*
 * Opens a casino game outside the app once a session token response arrives; an instance is used
 * as the callback that receives that response. A response with a token first turns on the casino
 * push subscription unless it was set to false. It then builds the game address from a fixed base,
 * the game URL and the response, and fires an ACTION_VIEW intent.
 */
package norbevel.novi.sportsbook.utils

import android.content.Intent
import android.net.Uri

import norbevel.novi.sportsbook.managers.FirebaseManager
import norbevel.novi.sportsbook.storage.LocalStorage

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import novi.norbevel.library.account.response.SessionAccessTokenResponse
import novi.norbevel.library.casino.request.CasinoOpenGameRequest

class CasinoGameOpenAction(
      private val gameUrl: String,
      private val generator: WebActionsGenerator
) : (SessionAccessTokenResponse?) -> Unit {
      override fun invoke(response: SessionAccessTokenResponse?) {
            // A null response or a null token ends the call with no subscription change and no
            // navigation.
            if (response == null || response.accessToken == null) return
            // Subscribe unless the user has explicitly turned casino pushes off
            if (LocalStorage.user.getCasinoPushSubscription() != false) {
                  // An unset (null) preference also lands here and is stored as true, so later
                  // calls read it as an explicit opt-in.
                  LocalStorage.user.setCasinoPushSubscription(true)
                  FirebaseMessaging.getInstance().subscribeToTopic(FirebaseManager.casinoTopic)
            }
            try {
                  val request = CasinoOpenGameRequest(
                        "https://m.sportsbook.example/",
                        gameUrl,
                        response
                  )
                  val intent = Intent(Intent.ACTION_VIEW)
                  intent.data = Uri.parse(request.constructUrl())
                  // The intent starts from the generator's web view context, and any exception
                  // from building the URL or launching is caught below.
                  generator.webView.context.startActivity(intent)
            } catch (e: Exception) {
                  e.printStackTrace()
                  FirebaseCrashlytics.getInstance().log(String.format("%s %s %s", "CasinoActivity", "loadUrl", e.printStackTrace()))
            }
      }
}
