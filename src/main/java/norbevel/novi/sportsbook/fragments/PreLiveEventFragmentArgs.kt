/*
 * Holds the single navigation argument eventId, an Int that defaults to 0, and converts it to and
 * from a Bundle or SavedStateHandle under the key "eventId".
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PreLiveEventFragmentArgs(
  val eventId: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("eventId", this.eventId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreLiveEventFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = PreLiveEventFragmentArgs::class.java.classLoader
      val __eventId : Int
      // An absent key falls back to the default 0, so an empty bundle gives eventId 0.
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getInt("eventId")
      } else {
        __eventId = 0
      }
      return PreLiveEventFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreLiveEventFragmentArgs {
      val __eventId : Int?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        // A key that is present but holds null is rejected, while a missing key still yields 0.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
        }
      } else {
        __eventId = 0
      }
      return PreLiveEventFragmentArgs(__eventId)
    }
  }
}
