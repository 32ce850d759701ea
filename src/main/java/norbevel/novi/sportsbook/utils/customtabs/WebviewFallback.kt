package norbevel.novi.sportsbook.utils.customtabs

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * To be used as a fallback to open the Uri with application's WebView when a CustomTabs cannot be
 * launched.
 */
class WebviewFallback: CustomTabActivityHelper.CustomTabFallback {
    /**
     * @param activity The `Activity` that wants to open the Uri.
     * @param uri      The `Uri` to be opened by the fallback.
     */
    override fun openUri(activity: Activity, uri: Uri) {
        // Non-fragment activities are ignored and the Uri is not opened, because the web view
        // screen needs a FragmentActivity.
        if (activity is FragmentActivity){
            ActivityRouter.gotoWebViewScreen(activity as FragmentActivity, uri.toString(), false)
        }
    }
}
