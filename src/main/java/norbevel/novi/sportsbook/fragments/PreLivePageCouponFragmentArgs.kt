/*
 * Holds the fragment's single navigation argument, isPopular, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "isPopular". When the key is missing, the value defaults to
 * false.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreLivePageCouponFragmentArgs(
  val isPopular: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPopular", this.isPopular)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isPopular", this.isPopular)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreLivePageCouponFragmentArgs {
      bundle.setClassLoader(PreLivePageCouponFragmentArgs::class.java.classLoader)
      val __isPopular : Boolean
      // A missing key yields false; the containsKey check simply makes that default explicit.
      if (bundle.containsKey("isPopular")) {
        __isPopular = bundle.getBoolean("isPopular")
      } else {
        __isPopular = false
      }
      return PreLivePageCouponFragmentArgs(__isPopular)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreLivePageCouponFragmentArgs {
      val __isPopular : Boolean?
      if (savedStateHandle.contains("isPopular")) {
        __isPopular = savedStateHandle["isPopular"]
        // Unlike the Bundle path, a key that is present with a null value throws
        // IllegalArgumentException instead of defaulting to false.
        if (__isPopular == null) {
          throw IllegalArgumentException("Argument \"isPopular\" of type boolean does not support null values")
        }
      } else {
        __isPopular = false
      }
      return PreLivePageCouponFragmentArgs(__isPopular)
    }
  }
}
