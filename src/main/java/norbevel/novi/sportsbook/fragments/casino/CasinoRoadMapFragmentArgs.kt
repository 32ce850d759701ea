/*
 * Carries the road-map screen's two navigation arguments, an integer origin and a non-null title,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "origin" and
 * "title". Both read paths throw IllegalArgumentException when a key is missing or its value is
 * null, so a screen built from these arguments never receives a partial set. For example, a Bundle
 * holding origin 3 and title "Slots" yields CasinoRoadMapFragmentArgs(3, "Slots"), and toBundle
 * gives back the same two entries.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoRoadMapFragmentArgs(
  val origin: Int,
  val title: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("origin", this.origin)
    result.putString("title", this.title)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("origin", this.origin)
    result.set("title", this.title)
    return result
  }


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CasinoRoadMapFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its contents with this
      // class's loader.
      bundle.classLoader = CasinoRoadMapFragmentArgs::class.java.classLoader
      val __origin : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, which would
      // hide the absence.
      if (bundle.containsKey("origin")) {
        __origin = bundle.getInt("origin")
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CasinoRoadMapFragmentArgs(__origin, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CasinoRoadMapFragmentArgs {
      // This is declared nullable because the handle stores values untyped; a key that is present
      // with a null value is rejected.
      val __origin : Int?
      if (savedStateHandle.contains("origin")) {
        __origin = savedStateHandle["origin"]
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CasinoRoadMapFragmentArgs(__origin, __title)
    }
  }
}
