/*
 * Computes the popup's window position from the anchor bounds. Each positioning pass also reports
 * where the arrow should sit inside the bubble.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the tooltip popup: [alignment] of the popup against the same point of the anchor, moved by
 * [offset]. Reports the arrow's x inside the bubble (whose content starts [tipHorizontalMargin]
 * px in) so the arrow points at the anchor's centre [centerPositionX] (window px).
 */
class TooltipAlignmentOffsetPositionProvider(
    private val alignment: Alignment,
    private val offset: IntOffset,
    private val centerPositionX: Float,
    private val tipHorizontalMargin: Float,
    private val onArrowPositionMeasured: (Float) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupPoint = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        // In right-to-left layouts the horizontal offset is mirrored; the vertical offset keeps
        // its sign.
        val direction = if (layoutDirection == LayoutDirection.Ltr) 1 else -1
        // Example with TopStart in LTR: both align points are (0, 0), so an anchor at left 100,
        // top 200 with offset (10, 20) gives position (110, 220).
        val position = IntOffset(anchorBounds.left, anchorBounds.top) + anchorPoint - popupPoint +
            IntOffset(offset.x * direction, offset.y)
        // Arrow x is the anchor centre minus the popup's left edge minus the margin: centre 300,
        // popup x 110 and margin 16 give 174.
        onArrowPositionMeasured(centerPositionX - position.x - tipHorizontalMargin)
        return position
    }
}
