/*
 * Holds the one required integer "origin" argument for a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle under the same "origin" key. Both factory readers throw
 * IllegalArgumentException when the key is absent, so whoever navigates here must always supply
 * it.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CasinoSkillzFragmentArgs(
    val origin: Int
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
        fun fromBundle(bundle: Bundle): CasinoSkillzFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CasinoSkillzFragmentArgs::class.java.classLoader
            val __origin : Int
            // A missing key fails here instead of defaulting, because Bundle.getInt would
            // otherwise quietly return 0 for an absent key.
            if (bundle.containsKey("origin")) {
                __origin = bundle.getInt("origin")
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return CasinoSkillzFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CasinoSkillzFragmentArgs {
            val __origin : Int?
            if (savedStateHandle.contains("origin")) {
                // A SavedStateHandle can hold the key mapped to null, so presence alone isn't
                // enough and the value is checked again below.
                __origin = savedStateHandle["origin"]
                // A null value is rejected because origin is a non-null Int, and a null can't
                // become a default.
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return CasinoSkillzFragmentArgs(__origin)
        }
    }
}
