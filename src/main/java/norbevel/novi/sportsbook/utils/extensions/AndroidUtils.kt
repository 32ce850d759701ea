package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/**
 * True only for Wi-Fi or cellular; other transports such as Ethernet, and having no active
 * network, give false.
 */
fun Context.hasNetwork(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return (activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false) ||
            (activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false)
}

/**
 * A short vibration that confirms an action, such as a swiped-away bet. Nothing happens on devices
 * without a vibrator.
 */
fun Context.actionVibrationFeedBack() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(50L)
    }
}

/**
 * Starts a foreground service; when the system refuses it (for example an app in the background on
 * newer Android versions) the failure is logged instead of crashing the screen.
 */
fun Context.safeStartForegroundService(intent: Intent) {
    try {
        ContextCompat.startForegroundService(this, intent)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}

@JvmName("safeStartForegroundServiceFor")
fun safeStartForegroundService(context: Context, intent: Intent) = context.safeStartForegroundService(intent)
