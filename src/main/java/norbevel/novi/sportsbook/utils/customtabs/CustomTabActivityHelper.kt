/*
 * openCustomTab asks the Custom Tabs library for a provider package. When there is one, it pins
 * the intent to that package and launches; otherwise it hands the Uri to the fallback.
 */
package norbevel.novi.sportsbook.utils.customtabs

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a Uri in a Custom Tab when a browser on the device provides them, otherwise through the
 * fallback.
 */
object CustomTabActivityHelper {

    fun openCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: CustomTabFallback?
    ) {
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            // A null fallback means nothing opens when no provider is found.
            fallback?.openUri(activity, uri)
        } else {
            // setPackage pins the launch to that provider rather than to whatever app would handle
            // the Uri.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
        }
    }

    /**
     * Opens the Uri when no Custom Tabs provider is installed.
     */
    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }
}
