/*
 * Wraps the isFromPreLive flag for a second destination, converting it to and from a Bundle or
 * SavedStateHandle under the key "isFromPreLive", exactly as DailyCouponPageFragmentArgs does. The
 * writers store the current value, and fromBundle and fromSavedStateHandle read it back, returning
 * false when the key is absent. Because the two classes use the same key, a Bundle written by
 * either one can be read by the other.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DailyCouponPagePreLiveFragmentArgs(
  val isFromPreLive: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isFromPreLive", this.isFromPreLive)
    return __outBundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle["isFromPreLive"] = this.isFromPreLive
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): DailyCouponPagePreLiveFragmentArgs {
      __bundle.setClassLoader(DailyCouponPagePreLiveFragmentArgs::class.java.classLoader)
      val __arg_isFromPreLive : Boolean
      // Without this containsKey check, getBoolean would already return false for a missing key.
      // So a missing key and a stored false both end up as false.
      if (__bundle.containsKey("isFromPreLive")) {
        __arg_isFromPreLive = __bundle.getBoolean("isFromPreLive")
      } else {
        __arg_isFromPreLive = false
      }

      return DailyCouponPagePreLiveFragmentArgs(__arg_isFromPreLive)
    }

    @JvmStatic
    fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle):
        DailyCouponPagePreLiveFragmentArgs {
      val __arg_isFromPreLive : Boolean?
      if (__savedStateHandle.contains("isFromPreLive")) {
        __arg_isFromPreLive = __savedStateHandle["isFromPreLive"]
        if (__arg_isFromPreLive == null) {
          throw IllegalArgumentException("Argument \"isFromPreLive\" of type boolean does not support null values")
        }
      } else {
        __arg_isFromPreLive = false
      }

      return DailyCouponPagePreLiveFragmentArgs(__arg_isFromPreLive)
    }
  }
}
