/*
 * Carries the event and market ids that a horse event screen needs, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys eventId and marketId. Both ids default to 0 when a
 * key is absent. So a round trip through toBundle and fromBundle, or through toSavedStateHandle
 * and fromSavedStateHandle, gives back an equal instance.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HorseEventFragmentArgs(
    val eventId: Int = 0,
    val marketId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("eventId", this.eventId)
        __outBundle.putInt("marketId", this.marketId)
        return __outBundle
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("eventId", this.eventId)
        __outSavedStateHandle.set("marketId", this.marketId)
        return __outSavedStateHandle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HorseEventFragmentArgs {
            // Sets the class loader before any read, so the bundle is unparcelled with this
            // class's loader.
            bundle.setClassLoader(HorseEventFragmentArgs::class.java.classLoader)
            val __eventId : Int
            // A missing key falls back to 0, which matches the constructor default; for example,
            // an empty bundle yields eventId 0 and marketId 0.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getInt("eventId")
            } else {
                __eventId = 0
            }
            val __marketId : Int
            if (bundle.containsKey("marketId")) {
                __marketId = bundle.getInt("marketId")
            } else {
                __marketId = 0
            }
            return HorseEventFragmentArgs(__eventId, __marketId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HorseEventFragmentArgs {
            val __eventId : Int?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                // A key that is present but mapped to null is rejected instead of defaulted,
                // because the field is a non-null Int.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
                }
            } else {
                __eventId = 0
            }
            val __marketId : Int?
            if (savedStateHandle.contains("marketId")) {
                __marketId = savedStateHandle["marketId"]
                if (__marketId == null) {
                    throw IllegalArgumentException("Argument \"marketId\" of type integer does not support null values")
                }
            } else {
                __marketId = 0
            }
            return HorseEventFragmentArgs(__eventId, __marketId)
        }
    }
}
