/*
 * Holds a horse-racing league header whose mutable timeSpan and isExpanded fields play no part in
 * equality or hashing.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.text.TextUtils

data class LeagueModelHorsesItem(
    val eventBetContextId: Int,
    val label: String?,
    var timeSpan: String = "",
    var isExpanded: Boolean = true
) {
    override fun hashCode(): Int {
        var result = eventBetContextId.hashCode()
        result = 31 * result + eventBetContextId.hashCode()
        return result
    }

    /**
     * Equal items always share eventBetContextId, and the hash depends on that field alone, so
     * equal items also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LeagueModelHorsesItem)
            return false

        return TextUtils.equals(label, other.label)
                && eventBetContextId == other.eventBetContextId
    }
}
