/*
 * Carries one required integer "origin" argument for the bingo main screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same "origin" key. The two writers and the two
 * companion readers must use identical key strings, and both readers throw
 * IllegalArgumentException when the key is absent.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BingoMainFragmentArgs(
    val origin: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("origin", this.origin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("origin", this.origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BingoMainFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = BingoMainFragmentArgs::class.java.classLoader
            val __origin : Int
            if (bundle.containsKey("origin")) {
                __origin = bundle.getInt("origin")
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return BingoMainFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BingoMainFragmentArgs {
            val __origin : Int?
            if (savedStateHandle.contains("origin")) {
                __origin = savedStateHandle["origin"]
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return BingoMainFragmentArgs(__origin)
        }
    }
}
