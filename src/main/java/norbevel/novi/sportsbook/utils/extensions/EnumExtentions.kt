/*
 * Stores enums in a Bundle by name and reads them back, and reads parcelables from bundles and
 * intents with the typed getter on TIRAMISU and later, or the deprecated untyped getter on older
 * versions.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun Bundle.putEnum(key: String, enum: Enum<*>) = this.putString(key, enum.name)

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String): T {
    // A missing key becomes an empty name, so enumValueOf throws IllegalArgumentException, as it
    // does for any name not in T.
    return enumValueOf<T>(getString(key) ?: "")
}

/**
 * On older versions, a value of another type gives null through the safe cast.
 */
inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}
