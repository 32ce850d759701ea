package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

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
