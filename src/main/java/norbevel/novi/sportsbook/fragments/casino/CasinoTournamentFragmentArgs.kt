/*
 * Holds the two navigation arguments of the tournament screen, an integer origin and a non-null
 * title, and converts them to and from a Bundle or a SavedStateHandle under the keys "origin" and
 * "title". Writing then reading through either path gives back an equal object; for example,
 * origin 2 and title "Weekly" come back unchanged. Both readers throw IllegalArgumentException
 * when a key is absent or the title is null.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoTournamentFragmentArgs(
  val origin: Int,
  val title: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("origin", this.origin)
    result.putString("title", this.title)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["origin"] = this.origin
    result["title"] = this.title
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CasinoTournamentFragmentArgs {
      // Set before any read so that parcelled values are rebuilt with this app's class loader.
      bundle.classLoader = CasinoTournamentFragmentArgs::class.java.classLoader
      val __origin : Int
      // The key check comes first because getInt returns 0 for an absent key, which could not be
      // told apart from a real origin of 0.
      if (bundle.containsKey("origin")) {
        __origin = bundle.getInt("origin")
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key can be present with a null value, so presence alone does not prove a usable title.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CasinoTournamentFragmentArgs(__origin, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CasinoTournamentFragmentArgs {
      // Read as Int? because the handle can store null under the key. That case is rejected rather
      // than given a default.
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
      return CasinoTournamentFragmentArgs(__origin, __title)
    }
  }
}
