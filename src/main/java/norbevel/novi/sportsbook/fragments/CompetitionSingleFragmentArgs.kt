/*
 * Holds the four navigation arguments of the competition screen and converts them to and from a
 * `Bundle` or a `SavedStateHandle` under the same string keys. Both readers treat a missing key as
 * the constructor default. A key that is present but holds a null string throws
 * `IllegalArgumentException` rather than falling back. For `eventId` and `isSpecial`, only the
 * `SavedStateHandle` reader can meet a null and throw. The `Bundle` reader's `getInt` and
 * `getBoolean` never return null.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The defaults here must match the fallbacks in both from methods, since a missing key is meant to
 * produce the same object as an omitted constructor argument.
 */
data class CompetitionSingleFragmentArgs(
    val eventId: Int = 0,
    val captionTitle: String = "0",
    val isSpecial: Boolean = false,
    val league: String = ""
) : NavArgs {
    /**
     * Keys must match those read in fromBundle. For example, Args(7, "Cup", true, "x") written
     * here and read back gives an equal object, since this is a data class.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putString("captionTitle", this.captionTitle)
        result.putBoolean("isSpecial", this.isSpecial)
        result.putString("league", this.league)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("captionTitle", this.captionTitle)
        result.set("isSpecial", this.isSpecial)
        result.set("league", this.league)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompetitionSingleFragmentArgs {
            // Set before any read so values in the bundle are loaded with this class's loader.
            bundle.classLoader = CompetitionSingleFragmentArgs::class.java.classLoader
            val eventId: Int
            if (bundle.containsKey("eventId")) {
                eventId = bundle.getInt("eventId")
            } else {
                eventId = 0
            }

            val captionTitle: String
            if (bundle.containsKey("captionTitle")) {
                // A present key holding null fails loudly; only an absent key falls back to the
                // default.
                captionTitle = bundle.getString("captionTitle")
                    ?: throw IllegalArgumentException("Argument \"captionTitle\" is marked as non-null but was passed a null value.")
            } else {
                captionTitle = "0"
            }

            val isSpecial: Boolean
            if (bundle.containsKey("isSpecial")) {
                isSpecial = bundle.getBoolean("isSpecial")
            } else {
                isSpecial = false
            }

            val league: String
            if (bundle.containsKey("league")) {
                league = bundle.getString("league")
                    ?: throw IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.")
            } else {
                league = ""
            }
            return CompetitionSingleFragmentArgs(eventId, captionTitle, isSpecial, league)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompetitionSingleFragmentArgs {
            val eventId: Int
            // Unlike getInt on a Bundle, get can return null here, so a stored null is rejected
            // instead of being turned into 0.
            if (savedStateHandle.contains("eventId")) {
                eventId = savedStateHandle.get<Int?>("eventId")
                    ?: throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
            } else {
                eventId = 0
            }

            val captionTitle: String
            if (savedStateHandle.contains("captionTitle")) {
                captionTitle = savedStateHandle.get<String?>("captionTitle")
                    ?: throw IllegalArgumentException("Argument \"captionTitle\" is marked as non-null but was passed a null value")
            } else {
                captionTitle = "0"
            }

            val isSpecial: Boolean
            if (savedStateHandle.contains("isSpecial")) {
                isSpecial = savedStateHandle.get<Boolean?>("isSpecial")
                    ?: throw IllegalArgumentException("Argument \"isSpecial\" of type boolean does not support null values")
            } else {
                isSpecial = false
            }

            val league: String
            if (savedStateHandle.contains("league")) {
                league = savedStateHandle.get<String?>("league")
                    ?: throw IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value")
            } else {
                league = ""
            }
            return CompetitionSingleFragmentArgs(eventId, captionTitle, isSpecial, league)
        }
    }
}
