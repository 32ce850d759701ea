/*
 * Bundles the data for a stats view: sticky header pairs of nullable ints, an optional vertical
 * header, a vertical list, a footer flag and hints. Every field except hintList has a default, so
 * callers must always pass the hint list.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.app_hint.ToastAlert

data class SpecialViewStatsModel(
    @JvmField val stickyHeaderList: List<Pair<Int?, Int?>> = listOf(),
    @JvmField val verticalStickyListHeader: Int? = null,
    @JvmField val verticalStickyList: List<Any> = arrayListOf(),
    @JvmField val sowFooter: Boolean = false,
    @JvmField val hintList: ArrayList<ToastAlert>
)
