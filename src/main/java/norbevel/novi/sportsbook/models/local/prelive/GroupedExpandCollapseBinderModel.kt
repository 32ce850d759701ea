/*
 * Holds the collapse state of a market view group header, and derives a fixed arrow rotation from
 * that state.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class GroupedExpandCollapseBinderModel(
    val marketViewGroupId: Int?,
    val marketViewGroupChildren: MutableSet<Int>? = null,
    val isCollapsed: Boolean = false,
    val caption: String? = null) {
    /**
     * Rotation is set once at construction: 180 when expanded and 360 when collapsed.
     */
    val rotation: Float = if (!isCollapsed) 180f else 360f
}
