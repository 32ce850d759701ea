/*
 * Holds app configuration read through Gson, where the JSON key "configuration" fills
 * consulConfiguration. getConfigUrl finds one entry's Android value by sysName. Equality looks at
 * content alone, while the hash mixes in every field.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.annotations.SerializedName

data class Configuration(
    val content: ContentConfiguration,
    @SerializedName("configuration")
    val consulConfiguration: ArrayList<ConsulConfiguration>?,
    val betSlip: BetslipConfiguration,
    val sportsBookUrls: ArrayList<String>,
    val sportsBookApp: ArrayList<String>,
    val casinoUrls: ArrayList<String>,
    val casinoApp: ArrayList<String>,
    val betHistory: BetHistoryConfig?,
    val marketTuner: MarketTunerSettings?
) {
    /**
     * Returns the android value of the first entry whose sysName matches, or null if the list is
     * null, nothing matches, or that entry's android is null.
     */
    fun getConfigUrl(sysName: String): String? {
        return consulConfiguration?.firstOrNull { it.sysName == sysName }?.android
    }

    override fun equals(other: Any?): Boolean {
        // Every field except content is ignored, so two configurations that differ only in their
        // URLs are equal.
        if (other !is Configuration) return false

        return content == other.content
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + (consulConfiguration?.hashCode() ?: 0)
        result = 31 * result + betSlip.hashCode()
        result = 31 * result + sportsBookUrls.hashCode()
        result = 31 * result + sportsBookApp.hashCode()
        result = 31 * result + casinoUrls.hashCode()
        result = 31 * result + casinoApp.hashCode()
        result = 31 * result + (betHistory?.hashCode() ?: 0)
        result = 31 * result + (marketTuner?.hashCode() ?: 0)
        return result
    }
}
