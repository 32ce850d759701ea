package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.utils.CommonUtils

internal class SearchResultPath {
    val sport: String? = null
    val region: String? = null
    val competition: String? = null

    /**
     * Joins the non-empty parts with " - " in sport, region, competition order, e.g. "Soccer -
     * England - Premier League"; all empty gives "".
     */
    fun getString(): String {
        var str = sport ?: ""

        if (!CommonUtils.isEmptyOrNull(region)) {
            str = if (CommonUtils.isEmptyOrNull(str)) region ?: ""
            else "$str - $region"
        }

        if (!CommonUtils.isEmptyOrNull(competition)) {
            str = if (CommonUtils.isEmptyOrNull(str)) competition ?: ""
            else "$str - $competition"
        }

        return str
    }
}
