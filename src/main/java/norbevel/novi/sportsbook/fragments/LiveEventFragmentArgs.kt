/*
 * Holds the single eventId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "eventId". Both readers return -1 when the key is absent, which
 * matches the constructor default. After reading, a missing argument and an explicit -1 therefore
 * look the same.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveEventFragmentArgs(
    val eventId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("eventId", this.eventId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("eventId", this.eventId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveEventFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(LiveEventFragmentArgs::class.java.classLoader)
            val __eventId : Int
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getInt("eventId")
            } else {
                __eventId = -1
            }
            return LiveEventFragmentArgs(__eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveEventFragmentArgs {
            val __eventId : Int
            if (savedStateHandle.contains("eventId")) {
                // A key that is present but holds null throws instead of falling back to -1,
                // unlike a key that is absent.
                __eventId = savedStateHandle["eventId"] ?:
                        throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
            } else {
                __eventId = -1
            }
            return LiveEventFragmentArgs(__eventId)
        }
    }
}
