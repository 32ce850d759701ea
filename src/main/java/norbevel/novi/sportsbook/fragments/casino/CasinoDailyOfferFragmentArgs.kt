/*
 * Carries the two required string arguments of a navigation destination, title and sysname, and
 * moves them into and out of a Bundle or a SavedStateHandle under keys equal to the property
 * names. The to- methods write both keys without checks. The from- methods read them back and
 * throw IllegalArgumentException when a key is absent or holds null, so a built instance never
 * lacks a value. The key strings must stay identical across all four methods for a round trip to
 * succeed.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoDailyOfferFragmentArgs(
    val title: String,
    val sysname: String
) : NavArgs {
    /**
     * Writes exactly the keys that fromBundle reads, so fromBundle(args.toBundle()) equals args
     * under data-class equality.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("sysname", this.sysname)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("sysname", this.sysname)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CasinoDailyOfferFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparcelling a bundle
            // that arrived through a Parcel uses a loader that can see the app's classes.
            bundle.classLoader = CasinoDailyOfferFragmentArgs::class.java.classLoader
            // Both keys are required, and an absent key and a key mapped to null fail with
            // different messages; an empty string passes both checks.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __sysname : String?
            if (bundle.containsKey("sysname")) {
                __sysname = bundle.getString("sysname")
                if (__sysname == null) {
                    throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
            }
            return CasinoDailyOfferFragmentArgs(__title, __sysname)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CasinoDailyOfferFragmentArgs {
            // Applies the same checks as fromBundle, because a SavedStateHandle's contains is true
            // even for a key explicitly set to null, so the null test after it is still needed.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __sysname : String?
            if (savedStateHandle.contains("sysname")) {
                __sysname = savedStateHandle["sysname"]
                if (__sysname == null) {
                    throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
            }
            return CasinoDailyOfferFragmentArgs(__title, __sysname)
        }
    }
}
