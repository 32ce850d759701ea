/*
 * Sends a tap on one of four social icons either to that network's app or, when the matching
 * enabled check fails, to a Chrome tab showing the page from a string resource. Each public
 * handler pairs predicates with actions built by the private factories below and runs the action
 * whose predicate holds. The app actions also fall back to the Chrome tab when no activity can
 * take their intent.
 */
package norbevel.novi.sportsbook.managers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.isFacebookAppEnabled
import norbevel.novi.sportsbook.utils.extensions.isInstagramAppEnabled
import norbevel.novi.sportsbook.utils.extensions.isLinkedInEnabled
import norbevel.novi.sportsbook.utils.extensions.isTwitterEnabled

object SocialMediaManager {

    /**
     * The predicates ignore their parameter and read the captured activity. The second predicate
     * is the negation of the first, so normally exactly one action runs. The web URL string is
     * resolved while the list is built, even when the app branch is taken.
     */
    fun handleFacebookClick(activity: FragmentActivity) {
        listOf(
            { _: FragmentActivity -> activity.isFacebookAppEnabled() } to openFacebookApp(),
            { _: FragmentActivity -> !activity.isFacebookAppEnabled() } to openAtChrome(activity.getString(R.string.social_facebook))
        ).filter {
            it.first(activity)
        }.forEach {
            it.second(activity)
        }
    }

    /**
     * Same predicate and action dispatch as handleFacebookClick, for Twitter.
     */
    fun handleTwitterClick(activity: FragmentActivity) {
        listOf(
            { _: FragmentActivity -> activity.isTwitterEnabled() } to openTwitterApp(),
            { _: FragmentActivity -> !activity.isTwitterEnabled() } to openAtChrome(activity.getString(R.string.social_twitter))
        ).filter {
            it.first(activity)
        }.forEach {
            it.second(activity)
        }
    }

    /**
     * Same dispatch as handleFacebookClick, for Instagram.
     */
    fun handleInstagramClick(activity: FragmentActivity) {
        listOf(
            { _: FragmentActivity -> activity.isInstagramAppEnabled() } to openInstagramApp(),
            { _: FragmentActivity -> !activity.isInstagramAppEnabled() } to openAtChrome(activity.getString(R.string.social_instagram))
        ).filter {
            it.first(activity)
        }.forEach {
            it.second(activity)
        }
    }

    /**
     * Same dispatch as handleFacebookClick, for LinkedIn.
     */
    fun handleLinkedInClick(activity: FragmentActivity) {
        listOf(
            { _: FragmentActivity -> activity.isLinkedInEnabled() } to openLinkedInApp(),
            { _: FragmentActivity -> !activity.isLinkedInEnabled() } to openAtChrome(activity.getString(R.string.social_linkedin))
        ).filter {
            it.first(activity)
        }.forEach {
            it.second(activity)
        }
    }

    /**
     * Returns the action instead of running it, so the handler can pair it with a predicate. The
     * fb scheme URI needs an app that registers it. Otherwise startActivity throws, and the catch
     * opens the Facebook web page in a Chrome tab.
     */
    private fun openFacebookApp(): (FragmentActivity) -> Unit = { activity ->
        val newFacebookIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(FACEBOOK_VELBETEC_URL)
        )
        newFacebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(newFacebookIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening facebook $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_facebook))
        }
    }

    private fun openTwitterApp(): (FragmentActivity) -> Unit = { activity ->
        val newTwitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_VELBETEC_URL))
        newTwitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(newTwitterIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening twitter $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_twitter))
        }
    }

    /**
     * setPackage limits this web-style URL to the Instagram app, so a browser cannot take it.
     * Without that app the catch opens the Chrome tab.
     */
    private fun openInstagramApp(): (FragmentActivity) -> Unit = { activity ->
        val newInstagramIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(INSTAGRAMM_VELBETEC_URL)
        )
        newInstagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        newInstagramIntent.setPackage(INSTAGRAM_PACKAGE)
        try {
            activity.startActivity(newInstagramIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening instagramm $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_instagram))
        }
    }

    /**
     * As with Instagram, the package pin keeps browsers from handling the URL.
     */
    private fun openLinkedInApp(): (FragmentActivity) -> Unit = { activity ->
        val newLinkedInIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(LINKED_IN_VELBETEC_URL)
        )
        newLinkedInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        newLinkedInIntent.setPackage(LINKED_IN_PACKAGE)
        try {
            activity.startActivity(newLinkedInIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening linkedin $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_linkedin))
        }
    }

    /**
     * Captures url when called; the tab opens only when the returned lambda runs.
     */
    private fun openAtChrome(url: String): (FragmentActivity) -> Unit = { activity ->
        ActivityRouter.gotoChromeTabs(activity, url)
    }

    /**
     * The fb and twitter schemes resolve only if an app registers them. The Instagram and LinkedIn
     * constants are web URLs, which is why those intents are pinned to a package.
     */
    private const val FACEBOOK_VELBETEC_URL = "fb://facewebmodal/f?href=https://www.facebook.com/examplebrand/"
    private const val INSTAGRAMM_VELBETEC_URL = "http://instagram.com/_u/examplebrand"
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val TWITTER_VELBETEC_URL = "twitter://user?screen_name=examplebrand"
    private const val LINKED_IN_VELBETEC_URL = "https://www.linkedin.com/company/examplebrand/"
    private const val LINKED_IN_PACKAGE = "com.linkedin.android"
}
