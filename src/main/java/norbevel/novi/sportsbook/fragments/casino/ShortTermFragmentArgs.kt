/*
 * Holds the three arguments a destination receives (a title, a sysname and a PromotionSource) and
 * converts them to and from the two containers navigation uses, a Bundle and a SavedStateHandle.
 * The to- methods write each value under a fixed string key, and the from- factories read those
 * same keys back, so the key strings on both sides must match. The source value cannot be stored
 * as an arbitrary object, so it is written as Parcelable when PromotionSource implements that
 * interface and as Serializable otherwise. Reading checks each argument in turn and throws rather
 * than returning partial data.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * All three properties are non-null, and the factories reject missing or null values, so an
 * instance is never built with a gap.
 */
data class ShortTermFragmentArgs(
    val title: String,
    val sysname: String,
    val source: PromotionSource
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("sysname", this.sysname)
        // The branch is chosen by reflection on the declared class, not on the instance. When
        // PromotionSource implements both interfaces, the Parcelable branch wins. Every Java enum
        // is Serializable, so enums land in the second branch.
        if (Parcelable::class.java.isAssignableFrom(PromotionSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            // This is reached only if PromotionSource implements neither interface, so the failure
            // shows up on the first conversion at run time rather than at compile time.
            throw UnsupportedOperationException(PromotionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-first choice for source, so either
     * container round-trips through its matching from- factory.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("sysname", this.sysname)
        if (Parcelable::class.java.isAssignableFrom(PromotionSource::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionSource::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(PromotionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortTermFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app-defined
            // source class. Without it, an app Parcelable or Serializable may fail to resolve.
            bundle.setClassLoader(ShortTermFragmentArgs::class.java.classLoader)
            // Checks run on title, then sysname, then source, and the first failure throws. A
            // Bundle lacking both sysname and source reports only sysname. A key that is present
            // but holds null gets the separate non-null message instead of the missing-key one.
            if (bundle.containsKey("title").not()) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title: String? = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("sysname").not()) {
                    throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
                } else {
                    val sysname: String? = bundle.getString("sysname")
                    if (sysname == null) {
                        throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("source").not()) {
                        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                    } else if (Parcelable::class.java.isAssignableFrom(PromotionSource::class.java).not() && Serializable::class.java.isAssignableFrom(PromotionSource::class.java).not()) {
                        throw UnsupportedOperationException(PromotionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // Bundle.get returns the raw stored value. The cast lets null through to
                        // the check below, but throws ClassCastException if the key holds some
                        // other type.
                        val source: PromotionSource? = bundle.get("source") as PromotionSource?
                        if (source == null) {
                            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                        } else {
                            return ShortTermFragmentArgs(title, sysname, source)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShortTermFragmentArgs {
            if (savedStateHandle.contains("title").not()) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title: String? = savedStateHandle.get<String>("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("sysname").not()) {
                    throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
                } else {
                    val sysname: String? = savedStateHandle.get<String>("sysname")
                    if (sysname == null) {
                        throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value")
                    } else if (savedStateHandle.contains("source").not()) {
                        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                    } else if (Parcelable::class.java.isAssignableFrom(PromotionSource::class.java).not() && Serializable::class.java.isAssignableFrom(PromotionSource::class.java).not()) {
                        throw UnsupportedOperationException(PromotionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        val source: PromotionSource? = savedStateHandle.get<PromotionSource>("source")
                        if (source == null) {
                            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                        } else {
                            return ShortTermFragmentArgs(title, sysname, source)
                        }
                    }
                }
            }
        }
    }
}
