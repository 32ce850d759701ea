/*
 * Reads three Firebase Remote Config values by fixed key: an update URL, latest-app info text and
 * a force-update flag.
 */
package norbevel.novi.sportsbook.utils.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val FirebaseRemoteConfig.updateUrl: String get() = getString("android_update_url")
fun FirebaseRemoteConfig.fetchAppLatestInfo(): String = getString("app_latest_info")
val FirebaseRemoteConfig.isForceDownload: Boolean get() = getBoolean("force_download_update")
