/*
 * Describes a collapsible league header row. Its rotation, spacing resource and alpha are getters
 * on the mutable isExpanded flag. Equality compares id, expansion state, label and flag URL, and
 * the hash comes from betContextId.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.R

data class LiveLeagueHeaderViewModel(@JvmField val betContextId: Int,
                                     @JvmField val label: String,
                                     @JvmField val sportTag: String?,
                                     @JvmField val isFirstLeague: Boolean = false,
                                     var isExpanded: Boolean = true,
                                     @JvmField val imageFlagUrl: String? = null) {
    /**
     * These are recomputed on every read, so toggling isExpanded takes effect at once: expanded
     * gives 180 degrees, collapsed gives 360.
     */
    val rotation: Float
        get() = if (isExpanded) 180F else 360F
    val space: Int
        get() = if (isExpanded) R.dimen.space_small else R.dimen.space_minimum
    val alpha: Float
        get() = if (isExpanded) 0.6f else 1f

    /**
     * sportTag and isFirstLeague are not compared, so headers differing only in those count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LiveLeagueHeaderViewModel) {
            return betContextId == other.betContextId &&
                    isExpanded == other.isExpanded &&
                    label == other.label &&
                    imageFlagUrl == other.imageFlagUrl


        }
        return false
    }

    /**
     * Equal headers always share betContextId, so an id-only hash stays consistent even as
     * isExpanded changes.
     */
    override fun hashCode(): Int {
        return betContextId
    }

}
