/*
 * Contract for swipeable holders. Returning true lets SwipeRightHelper run the default child
 * drawing.
 */
package norbevel.novi.sportsbook.utils

interface SwipeViewHolderDeletableConformer {
    fun setSwipeStateAndUpdateChilds(
        state: SwipeState,
        limitScrollX: Int,
        scrollX: Int,
        limitSufix: Int = 0
    ) : Boolean
    fun resetSwipe()
}
