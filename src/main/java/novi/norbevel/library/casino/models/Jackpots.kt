/*
 * Wraps the JSON "jackpots" array as JackpotItems; null when the key is absent.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

class Jackpots {
    @SerializedName("jackpots")
    @JvmField
    var jackpots: List<JackpotItems>? = null
}
