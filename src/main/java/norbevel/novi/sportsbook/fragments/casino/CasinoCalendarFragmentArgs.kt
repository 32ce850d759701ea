/*
 * Carries the three required navigation arguments for the casino calendar screen: origin, title
 * and calendarRequestParam. They can be written into a Bundle or a SavedStateHandle and read back
 * from either. Both writers and both readers use the same three string keys. The readers throw
 * IllegalArgumentException when any key is absent, and also when title, calendarRequestParam or
 * (from a SavedStateHandle) origin is present but null. A round trip through either form therefore
 * gives back an equal instance.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoCalendarFragmentArgs(
  val origin: Int,
  val title: String,
  val calendarRequestParam: String
) : NavArgs {
  /**
   * Keys here must match those read in fromBundle, or reading the bundle back will throw for a
   * missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("origin", this.origin)
    result.putString("title", this.title)
    result.putString("calendarRequestParam", this.calendarRequestParam)
    return result
  }

  /**
   * Stores the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["origin"] = this.origin
    result["title"] = this.title
    result["calendarRequestParam"] = this.calendarRequestParam
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CasinoCalendarFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = CasinoCalendarFragmentArgs::class.java.classLoader
      val __origin : Int
      // Presence is checked with containsKey before reading. For example, a bundle with only
      // "origin" set passes this step but throws at the "title" check.
      if (bundle.containsKey("origin")) {
        __origin = bundle.getInt("origin")
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but maps to null is still rejected, because the field is non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __calendarRequestParam : String?
      if (bundle.containsKey("calendarRequestParam")) {
        __calendarRequestParam = bundle.getString("calendarRequestParam")
        if (__calendarRequestParam == null) {
          throw IllegalArgumentException("Argument \"calendarRequestParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calendarRequestParam\" is missing and does not have an android:defaultValue")
      }
      return CasinoCalendarFragmentArgs(__origin, __title, __calendarRequestParam)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CasinoCalendarFragmentArgs {
      // Declared nullable because a SavedStateHandle entry can hold null, which is rejected just
      // below even for this Int argument.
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
      val __calendarRequestParam : String?
      if (savedStateHandle.contains("calendarRequestParam")) {
        __calendarRequestParam = savedStateHandle["calendarRequestParam"]
        if (__calendarRequestParam == null) {
          throw IllegalArgumentException("Argument \"calendarRequestParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calendarRequestParam\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three keys were present with non-null values.
      return CasinoCalendarFragmentArgs(__origin, __title, __calendarRequestParam)
    }
  }
}
