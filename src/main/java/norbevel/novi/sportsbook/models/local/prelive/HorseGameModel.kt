/*
 * Builds a horse race row model from a Triple of bet item, runner count and market view group id,
 * turning missing texts into empty strings. Whether a stream is available is decided by matching
 * acceptHostage from the shared connection storage against the bet item's comma-separated country
 * list. Equality and hashing are written out by hand over the race details.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.text.TextUtils
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem

data class HorseGameModel(var eventBetContextId: Int? = null,
                          var timeStr: String? = null,
                          var numOfRunners: Int? = null,
                          var distance: String? = null,
                          var conditions: String? = null,
                          var prize: String? = null,
                          val weather: String = "",
                          var raceType: String = "",
                          var marketViewGroupId: Int? = null,
                          var isStreamAvailable: Boolean? = false) {

    constructor(triple: Triple<HorseRacingBetItem, Int, Int>) : this() {
        val horseRacingBetItem = triple.first
        val numberOfRunners = triple.second
        val marketViewGroupId = triple.third

        val streamingCountries = getLiveStreamingCountries(horseRacingBetItem.streamingProvider?.liveStreamingCountries)

        eventBetContextId = horseRacingBetItem.betContextId
        timeStr = horseRacingBetItem.timeStr ?: ""
        numOfRunners = numberOfRunners
        distance = horseRacingBetItem.distance ?: ""
        conditions = horseRacingBetItem.eligibility ?: ""
        // The amount and currency are joined with no separator, so 5000 and "EUR" give "5000EUR";
        // with no amount the prize is empty.
        prize = if (horseRacingBetItem.prizeAmount != null) ("" + horseRacingBetItem.prizeAmount + horseRacingBetItem.prizeCurrency) else ""
        this.marketViewGroupId = marketViewGroupId
        // The comparison is an exact string match, so any spaces left around the commas count as
        // part of an entry.
        isStreamAvailable = streamingCountries.contains(ConnectionManagerStorage.shared.acceptHostage)
    }

    /**
     * Equality compares only time, runner count, distance, conditions and prize; TextUtils.equals
     * treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is HorseGameModel) {
            TextUtils.equals(timeStr, other.timeStr) &&
                    numOfRunners == other.numOfRunners && TextUtils.equals(distance, other.distance) &&
                    TextUtils.equals(conditions, other.conditions) &&
                    TextUtils.equals(prize, other.prize)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiply-by-31 step, and a null field adds 0.
        var result = eventBetContextId ?: 0
        result = 31 * result + (timeStr?.hashCode() ?: 0)
        result = 31 * result + (numOfRunners ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (prize?.hashCode() ?: 0)
        return result
    }

    /**
     * "GB,IE" splits into two entries, a null value gives an empty list, and an empty string gives
     * one empty entry.
     */
    private fun getLiveStreamingCountries(value: String?): List<String> {
        return value?.split(",")?.toList() ?: emptyList()
    }


}
