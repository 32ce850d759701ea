/*
 * Checks whether a given app package is known to the package manager, one function per social app.
 * Each asks for that package's ApplicationInfo and returns true on success, false on
 * NameNotFoundException; any other exception still propagates.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.app.Activity
import android.content.pm.PackageManager

//Facebook
fun Activity.isFacebookAppEnabled(): Boolean {
    try {
        // Only the lookup's success matters; the returned info is discarded.
        packageManager.getApplicationInfo("com.facebook.katana", 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

//Instagram
fun Activity.isInstagramAppEnabled(): Boolean {
    try {
        packageManager.getApplicationInfo("com.instagram.android", 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

//Twitter
fun Activity.isTwitterEnabled(): Boolean {
    try {
        packageManager.getApplicationInfo("com.twitter.android", 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

//Linkedin
fun Activity.isLinkedInEnabled(): Boolean {
    try {
        packageManager.getApplicationInfo("com.linkedin.android", 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}
