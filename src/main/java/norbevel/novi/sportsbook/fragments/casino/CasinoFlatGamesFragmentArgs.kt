/*
 * Holds four arguments, sysname, origin, title and an optional template, and moves them into and
 * out of a Bundle or a SavedStateHandle under keys equal to the property names. Writing is
 * unconditional. Reading checks each key in constructor order and throws IllegalArgumentException
 * at the first required key that is missing or null. template is the only optional key: when it is
 * absent, both readers fall back to the string "null", the same value as the constructor default,
 * so a bundle without it and a default-built instance compare equal.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CasinoFlatGamesFragmentArgs(
    val sysname: String,
    val origin: Int,
    val title: String,
    val template: String = "null"
) : NavArgs {
    /**
     * Writes template even when it holds the default, so fromBundle never takes its fallback
     * branch on a bundle produced here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sysname", this.sysname)
        result.putInt("origin", this.origin)
        result.putString("title", this.title)
        result.putString("template", this.template)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sysname", this.sysname)
        result.set("origin", this.origin)
        result.set("title", this.title)
        result.set("template", this.template)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CasinoFlatGamesFragmentArgs {
            // Sets the class loader before reading, so unparcelling uses a loader that can see the
            // app's classes.
            bundle.classLoader = CasinoFlatGamesFragmentArgs::class.java.classLoader
            val __sysname : String?
            if (bundle.containsKey("sysname")) {
                __sysname = bundle.getString("sysname")
                if (__sysname == null) {
                    throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
            }
            val __origin : Int
            // getInt returns 0 for an absent key, so containsKey is checked first to tell a
            // missing origin from a real 0; origin gets no null check here because getInt yields a
            // primitive.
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
            val __template : String?
            if (bundle.containsKey("template")) {
                __template = bundle.getString("template")
                if (__template == null) {
                    throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
                }
            } else {
                __template = "null"
            }
            // Arguments are passed in declaration order; swapping sysname and title would still
            // compile, since both are String.
            return CasinoFlatGamesFragmentArgs(__sysname, __origin, __title, __template)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CasinoFlatGamesFragmentArgs {
            val __sysname : String?
            if (savedStateHandle.contains("sysname")) {
                __sysname = savedStateHandle["sysname"]
                if (__sysname == null) {
                    throw IllegalArgumentException("Argument \"sysname\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sysname\" is missing and does not have an android:defaultValue")
            }
            // origin is read as Int? because a SavedStateHandle can hold null under a present key,
            // and that null must be rejected before it reaches the non-null Int field.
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
            val __template : String?
            if (savedStateHandle.contains("template")) {
                __template = savedStateHandle["template"]
                if (__template == null) {
                    throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value")
                }
            } else {
                // Uses the same fallback as the Bundle path, so both readers build equal objects
                // from the same content.
                __template = "null"
            }
            return CasinoFlatGamesFragmentArgs(__sysname, __origin, __title, __template)
        }
    }
}
