/*
 * Sends analytics events to Firebase Analytics. trackGA4Event adds a fixed set of shared
 * parameters to every event, then merges in any caller extras and logs on a background coroutine.
 * checkScreen turns any object's text form into one of six GA4ScreenName values by substring
 * matching, for use as the screen name.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.VelbetecApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GA4Analytics(private val app: VelbetecApplication) {
    val currentCountry = "Mexico"
    private var firebaseAnalytics = FirebaseAnalytics.getInstance(app.applicationContext)

    fun trackGA4Event(
        eventName: GA4EventName? = null,
        stageName: GA4StageName? = null,
        screenName: GA4ScreenName? = null,
        extraParameters: Map<String, String?>? = null
    ) {
        // A fresh scope is made per call, so logging is fire-and-forget and the caller never waits
        // for or sees errors.
        CoroutineScope(Dispatchers.IO).launch {
            val parameters = mutableMapOf(
                "stage_name" to stageName?.text,
                "screen_name" to screenName?.text,
                "device_category" to "app_android",
                "country" to currentCountry,
                "implementation_version" to "v2",
            )

            extraParameters?.let {
                // putAll overwrites defaults with the same key, e.g. extra "country" to "Chile"
                // replaces "Mexico".
                parameters.putAll(it)
            }

            // A null eventName is logged under the name "Unknown".
            firebaseAnalytics?.logEvent(eventName?.text ?: "Unknown") {
                // Null values are dropped rather than sent, e.g. with no stageName the event has
                // no stage_name parameter.
                parameters.forEach { (key, value) ->
                    value?.let { param(key, it) }
                }
            }
        }
    }

    fun checkScreen(screen: Any): GA4ScreenName {
        // Branch order matters: "PreLiveFragment" lowercases to "prelivefragment", which also
        // contains "live", so the prelive check must come first to yield PreLive.
        return when {
            screen.toString().lowercase().contains("prelive") -> {
                GA4ScreenName.PreLive
            }

            screen.toString().lowercase().contains("live") -> {
                GA4ScreenName.Live
            }

            // Text containing "home" is reported as Live.
            screen.toString().lowercase().contains("home") -> {
                GA4ScreenName.Live
            }

            screen.toString().lowercase().contains("casino") -> {
                GA4ScreenName.Casino
            }

            screen.toString().lowercase().contains("coupon") -> {
                GA4ScreenName.Coupon
            }

            screen.toString().lowercase().contains("regist") -> {
                GA4ScreenName.Registration
            }

            else -> {
                // Anything matching none of the substrings, including an empty string, falls back
                // to Sportsbook.
                GA4ScreenName.Sportsbook
            }
        }
    }
}
