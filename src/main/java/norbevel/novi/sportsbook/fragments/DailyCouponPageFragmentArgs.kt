/*
 * Carries one boolean navigation argument, isFromPreLive, between a typed value object and either
 * a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "isFromPreLive", and the companion's fromBundle and fromSavedStateHandle read that same key
 * back, so the key string must match in all four places. When the key is absent, both readers fall
 * back to false.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DailyCouponPageFragmentArgs(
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
    fun fromBundle(__bundle: Bundle): DailyCouponPageFragmentArgs {
      __bundle.setClassLoader(DailyCouponPageFragmentArgs::class.java.classLoader)
      val __arg_isFromPreLive : Boolean
      if (__bundle.containsKey("isFromPreLive")) {
        __arg_isFromPreLive = __bundle.getBoolean("isFromPreLive")
      } else {
        __arg_isFromPreLive = false
      }

      return DailyCouponPageFragmentArgs(__arg_isFromPreLive)
    }

    @JvmStatic
    fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): DailyCouponPageFragmentArgs {
      val __arg_isFromPreLive : Boolean?
      if (__savedStateHandle.contains("isFromPreLive")) {
        __arg_isFromPreLive = __savedStateHandle["isFromPreLive"]
        // A key that is present but holds null is rejected with an exception, whereas an absent
        // key quietly gives false.
        if (__arg_isFromPreLive == null) {
          throw IllegalArgumentException("Argument \"isFromPreLive\" of type boolean does not support null values")
        }
      } else {
        __arg_isFromPreLive = false
      }

      return DailyCouponPageFragmentArgs(__arg_isFromPreLive)
    }
  }
}
