/*
 * Holds the three navigation arguments of the casino search screen and converts them to and from a
 * Bundle and a SavedStateHandle. Both directions use the same keys: "sysname", "origin" and
 * "title". Each from-method checks the keys in that order and throws IllegalArgumentException at
 * the first one that is missing or holds null. A round trip therefore returns an equal instance.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoSearchFragmentArgs(
  val sysname: String,
  val origin: Int,
  val title: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sysname", this.sysname)
    result.putInt("origin", this.origin)
    result.putString("title", this.title)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sysname", this.sysname)
    result.set("origin", this.origin)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CasinoSearchFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(CasinoSearchFragmentArgs::class.java.classLoader)
      val __sysname : String?
      if (bundle.containsKey("sysname")) {
        // getString gives null when the key holds null or a non-string value, and both cases are
        // rejected.
        __sysname = bundle.getString("sysname")
        if (__sysname == null) {
          throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
      }
      val __origin : Int
      if (bundle.containsKey("origin")) {
        // getInt returns 0 for an absent key, so only the containsKey check can tell a missing
        // origin from a real 0.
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
      // Reached only when all three values passed their checks.
      return CasinoSearchFragmentArgs(__sysname, __origin, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CasinoSearchFragmentArgs {
      val __sysname : String?
      if (savedStateHandle.contains("sysname")) {
        __sysname = savedStateHandle["sysname"]
        if (__sysname == null) {
          throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
      }
      // A SavedStateHandle holds boxed values, so origin is read as Int? and a stored null is
      // rejected here, unlike on the Bundle path.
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
      // All three values were checked for presence and non-null before this line, so the
      // constructor gets non-null values.
      return CasinoSearchFragmentArgs(__sysname, __origin, __title)
    }
  }
}
