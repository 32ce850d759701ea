package norbevel.novi.sportsbook.models

import android.text.TextUtils

class League
    /**
     * League constructor
     * @param tag       ID of the league
     * @param label     Name of the league
     * @param sportTag  Label of the sport
     */
    (
        val tag: Int,
        val label: String,
        val sportTag: String? = null,
        var isExpanded: Boolean = true,
        type: Type = Type.LEAGUE,
        val isFirstLeague: Boolean = false,
        val isLive: Boolean = false
) : LocalModel(tag, type) {

    // Mutable and starts empty, set after construction rather than passed in.
    var timeSpan: String = ""

    // Compares tag, label and isExpanded only; sportTag, isLive, isFirstLeague and timeSpan
    // changes don't count as content changes.
    override fun compareContent(other: Any?): Boolean {
        return other is League
                && tag == other.tag
                && TextUtils.equals(label, other.label)
                && isExpanded == other.isExpanded

    }

}
