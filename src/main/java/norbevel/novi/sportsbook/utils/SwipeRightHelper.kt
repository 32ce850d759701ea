/*
 * Turns a swipe on a bet slip row into a horizontal scroll of the row, revealing at most
 * limitScrollX pixels, and never lets the row be dismissed. onChildDraw records the scroll when
 * the gesture starts. When the finger lifts, it also records the scroll and dX at that moment, so
 * the settle animation can scale the scroll back. Each branch reports a SwipeState to holders
 * implementing SwipeViewHolderDeletableConformer, and the default drawing in super.onChildDraw
 * runs only when the holder returns true. clearView finally clamps the scroll to 0..limitScrollX.
 */
package norbevel.novi.sportsbook.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBetViewHolder

class SwipeRightHelper(dragDirs: Int, swipeDirs: Int, private val limitScrollX: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Scroll of the row when dX was last 0, which marks the start of a gesture. It is reset to 0
     * once the row settles exactly at the limit.
     */
    private var currentScrollX = 0
    /**
     * Scroll at the first frame after release. This and initWhenInActive set the ratio used while
     * settling.
     */
    private var currentScrollXWhenInActive = 0
    private var initWhenInActive = 0f
    /**
     * Armed whenever dX is 0 and consumed on the first frame after release, so the release values
     * are captured once per gesture.
     */
    private var firstInActive = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Corrects any scroll left outside 0..limitScrollX when the interaction ends.
        if (viewHolder.itemView.scrollX > limitScrollX) {
            viewHolder.itemView.scrollTo(limitScrollX, 0)
        } else if (viewHolder.itemView.scrollX < 0) {
            viewHolder.itemView.scrollTo(0, 0)
        }
    }

    // Unreachable threshold, so items are never moved or swiped away
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return Int.MAX_VALUE.toFloat()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = getDragDirs(recyclerView, viewHolder)
        val swipeFlags = getSwipeDirs(recyclerView, viewHolder)
        // Only BetSlipBetViewHolder rows get flags; every other holder returns 0, so it can be
        // neither dragged nor swiped.
        return when (viewHolder) {
            is BetSlipBetViewHolder -> {
                makeMovementFlags(dragFlags, swipeFlags)
            }
            else -> {
                0
            }
        }
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // An unreachable fling velocity, so a fast fling never counts as a completed swipe.
        return Int.MAX_VALUE.toFloat()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Other action states draw nothing; super is not called for them.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX == 0f) {
                currentScrollX = viewHolder.itemView.scrollX
                firstInActive = true
            }
            if (isCurrentlyActive) {
                // dX is negative when swiping left, so the offset grows. For example, a start
                // scroll of 0 and dX -120 give 120, which with a limit of 100 takes the overSwiped
                // branch.
                var scrollOffset = currentScrollX + (-dX).toInt()
                if (scrollOffset > limitScrollX) {
                    if ((viewHolder as? SwipeViewHolderDeletableConformer)?.setSwipeStateAndUpdateChilds(
                            SwipeState.overSwiped,
                            limitScrollX,
                            scrollOffset
                        ) == true
                    ) {
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                } else {
                    // Swiping right past the origin is clamped. For example, a start scroll of 40
                    // and dX 60 give -20, which is reported as 0 with state initial. This branch
                    // only passes the offset on and does not scroll itemView itself.
                    var state = SwipeState.initial
                    if (scrollOffset < 0) {
                        scrollOffset = 0
                    } else {
                        state = SwipeState.swiped
                    }
                    if ((viewHolder as? SwipeViewHolderDeletableConformer)?.setSwipeStateAndUpdateChilds(
                            state,
                            limitScrollX,
                            scrollOffset
                        ) == true
                    ) {
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                }
            } else {
                if (firstInActive) {
                    firstInActive = false
                    currentScrollXWhenInActive = viewHolder.itemView.scrollX
                    initWhenInActive = dX
                }
                if (viewHolder.itemView.scrollX < limitScrollX) {
                    // The scroll shrinks in proportion to dX as the animation brings dX back
                    // toward 0. For example, release at scroll 60 with dX -60, then dX -30 gives
                    // 30.
                    val scrollOffset = (currentScrollXWhenInActive * dX / initWhenInActive).toInt()
                    viewHolder.itemView.scrollTo(
                        (currentScrollXWhenInActive * dX / initWhenInActive).toInt(),
                        0
                    )
                    if (
                        (viewHolder as? SwipeViewHolderDeletableConformer)?.setSwipeStateAndUpdateChilds(
                            SwipeState.stopedCollapsedSwiping,
                            limitScrollX,
                            scrollOffset
                        ) == true
                    ) {
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                } else if (viewHolder.itemView.scrollX > limitScrollX) {
                    // Beyond the limit after release, the offset is still measured from the scroll
                    // at gesture start.
                    val scrollOffset = currentScrollX + (-dX).toInt()
                    if (
                        (viewHolder as? SwipeViewHolderDeletableConformer)?.setSwipeStateAndUpdateChilds(
                            SwipeState.stopedExpandedSwiping,
                            limitScrollX,
                            scrollOffset
                        ) == true
                    ) {
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                } else {
                    // Exactly at the limit: report the limit, pin the row there and clear the
                    // start scroll for the next gesture.
                    if (
                        (viewHolder as? SwipeViewHolderDeletableConformer)?.setSwipeStateAndUpdateChilds(
                            SwipeState.stopedExpandedSwiping,
                            limitScrollX,
                            limitScrollX
                        ) == true
                    ) {
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                    viewHolder.itemView.scrollX = limitScrollX
                    currentScrollX = 0
                }
            }
        }
    }
}
