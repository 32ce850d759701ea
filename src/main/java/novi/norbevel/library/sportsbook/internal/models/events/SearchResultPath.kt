/*
 * Joins the non-empty sport, region and competition names, in that order, into one display path.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.utils.CommonUtils

internal class SearchResultPath {
    val sport: String? = null
    val region: String? = null
    val competition: String? = null

    /**
     * Each name is added with a " - " separator only when the path so far is non-empty. For
     * example, sport "Football", an empty region and competition "Cup" give "Football - Cup".
     */
    fun getString(): String {
        var path = sport ?: ""

        if (!CommonUtils.isEmptyOrNull(region)) {
            path = if (CommonUtils.isEmptyOrNull(path)) region ?: ""
            else "$path - $region"
        }

        if (!CommonUtils.isEmptyOrNull(competition)) {
            path = if (CommonUtils.isEmptyOrNull(path)) competition ?: ""
            else "$path - $competition"
        }

        return path
    }
}
