/*
 * Shows a bubble popup with a small triangular arrow next to a clickable anchor composable. The
 * outer TooltipPopup gives the anchor a click with no ripple that flips visibility through the
 * caller's callback. On every layout it also stores the anchor's window position from
 * calculateTooltipPopupPosition. The inner TooltipPopup turns that position into an alignment and
 * offset for a position provider, and the arrow x the provider reports drives where BubbleLayout
 * draws the arrow. Visibility is owned by the caller: isShowTooltip comes in, and changes go out
 * only through changeVisibility.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    requesterView: @Composable (Modifier) -> Unit,
    tooltipContent: @Composable () -> Unit,
    dismissCallBack: (Unit) -> Unit,
    isShowTooltip: Boolean,
    changeVisibility: (Boolean) -> Unit
) {
    // Holds the last computed position, starting from TooltipPopupPosition defaults until the
    // anchor is first laid out; writing it from onGloballyPositioned recomposes the popup at the
    // new place.
    val state = remember {
        mutableStateOf(TooltipPopupPosition())
    }

    // The root view supplies the visible display frame used to measure free space around the
    // anchor.
    val rootView = LocalView.current.rootView

    // The popup exists only while the caller reports it shown; on dismissal it sends the toggled
    // value, false, before calling dismissCallBack.
    if (isShowTooltip) {
        TooltipPopup(position = state.value,
            onDismissRequest = {
                changeVisibility(!isShowTooltip)
                dismissCallBack(Unit)
            }) {
            tooltipContent()
        }
    }

    // The anchor must apply the modifier it receives, otherwise neither the click nor the position
    // tracking takes effect.
    requesterView(
        modifier
            .noRippleClickable { changeVisibility(!isShowTooltip) }
            .onGloballyPositioned {
                state.value = calculateTooltipPopupPosition(rootView, it)
            }
    )
}

@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    backgroundShape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = Color.White,
    arrowHeight: Dp = 4.dp,
    horizontalPadding: Dp = 16.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {

    val density = LocalDensity.current
    val arrowHeightPx = with(density) {
        arrowHeight.toPx()
    }
    val horizontalPaddingPx = with(density) {
        horizontalPadding.toPx()
    }

    // Remembered across recompositions and overwritten whenever the position provider reports the
    // measured arrow x.
    val arrowPositionX = remember { mutableStateOf(position.centerPositionX) }

    var alignment = Alignment.TopCenter
    var offset = position.offset

    // Keep the bubble clear of the arrow drawn next to the anchor
    val arrowHeightPxInt = arrowHeightPx.roundToInt()
    // The bubble is pushed three arrow heights away from the anchor. For example, 4.dp at density
    // 2.5 gives 10 px, so TopCenter adds 30 to y and BottomCenter subtracts 30; any other
    // alignment keeps the offset and Alignment.TopCenter.
    when (position.alignment) {
        TooltipAlignment.TopCenter -> {
            offset = offset.copy(y = offset.y + (arrowHeightPxInt * 3))
        }

        TooltipAlignment.BottomCenter -> {
            alignment = Alignment.BottomCenter
            offset = offset.copy(y = offset.y - (arrowHeightPxInt * 3))
        }

        else -> {}
    }

    // Keyed only on alignment and offset, so a change to centerPositionX or padding alone does not
    // build a new provider.
    val popupPositionProvider = remember(alignment, offset) {
        TooltipAlignmentOffsetPositionProvider(
            alignment = alignment,
            offset = offset,
            centerPositionX = position.centerPositionX,
            tipHorizontalMargin = horizontalPaddingPx,
            onArrowPositionMeasured = {
                arrowPositionX.value = it
            }
        )
    }

    // Back press is excluded from dismissal, so only the popup's other dismiss triggers reach
    // onDismissRequest.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(dismissOnBackPress = false)
    ) {

        // The horizontal padding matches the tipHorizontalMargin given to the provider, keeping
        // the bubble and the margin used for the arrow in step.
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .background(backgroundColor, backgroundShape),
            alignment = position.alignment,
            arrowHeight = arrowHeight,
            arrowPositionX = arrowPositionX.value,
        ) {
            content()
        }
    }
}

@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    content: @Composable () -> Unit
) {

    val arrowHeightPx = with(LocalDensity.current) {
        arrowHeight.toPx()
    }

    Box(
        modifier = modifier
            .drawBehind {
                // A value of zero or less means no usable arrow position yet, so nothing is drawn.
                if (arrowPositionX <= 0f) return@drawBehind
                val path = Path()

                // The triangle is 2 × arrowHeight wide at its base and is centred on
                // arrowPositionX. With x = 100 and height 10, the TopCenter points are (90,0),
                // (100,-10) and (110,0), so the apex sits above the bubble; otherwise the apex
                // hangs below the bottom edge.
                if (alignment == TooltipAlignment.TopCenter) {
                    path.moveTo(arrowPositionX, 0f)
                    path.lineTo(arrowPositionX - arrowHeightPx, 0f)
                    path.lineTo(arrowPositionX, 0f - arrowHeightPx)
                    path.lineTo(arrowPositionX + arrowHeightPx, 0f)
                    path.lineTo(arrowPositionX, 0f)
                } else {
                    path.moveTo(arrowPositionX, size.height)
                    path.lineTo(arrowPositionX + arrowHeightPx, size.height)
                    path.lineTo(arrowPositionX, size.height + arrowHeightPx)
                    path.lineTo(arrowPositionX - arrowHeightPx, size.height)
                    path.lineTo(arrowPositionX, size.height)
                }
                drawPath(path = path, color = Color.White)
                path.close()
            }
    ) {
        content()
    }
}

fun calculateTooltipPopupPosition(
    view: View,
    coordinates: LayoutCoordinates?
): TooltipPopupPosition {

    // Without coordinates the default position is returned.
    coordinates ?: return TooltipPopupPosition()

    val windowsFrame = Rect().also { view.getWindowVisibleDisplayFrame(it) }

    val boundsInWindow = coordinates.boundsInWindow()

    // Free space above is measured from the anchor's top edge to the top of the visible frame.
    val maxAvailableSpaceOnTop = boundsInWindow.top - windowsFrame.top
    val maxAvailableSpaceOnBottom = windowsFrame.bottom - windowsFrame.top - boundsInWindow.bottom

    // Example: an anchor spanning 40 to 140 has its centre at 90. In a frame whose centre is 540,
    // that gives offsetX = -450, the horizontal distance from the frame centre.
    val itemsHorizontalCenter = boundsInWindow.right - (boundsInWindow.right - boundsInWindow.left) / 2
    val offsetX = itemsHorizontalCenter - windowsFrame.centerX()

    // Place the tooltip on the side of the component that has more free space
    return if (maxAvailableSpaceOnTop < maxAvailableSpaceOnBottom) {
        // More room below gives TopCenter, with the offset moved down by the anchor's height;
        // equal space falls to the other branch.
        TooltipPopupPosition(
            offset = IntOffset(
                x = offsetX.toInt(),
                y = coordinates.size.height
            ),
            alignment = TooltipAlignment.TopCenter,
            centerPositionX = itemsHorizontalCenter
        )
    } else {
        // Here the tooltip goes above, so y is the anchor height negated.
        TooltipPopupPosition(
            offset = IntOffset(
                x = offsetX.toInt(),
                y = -coordinates.size.height
            ),
            alignment = TooltipAlignment.BottomCenter,
            centerPositionX = itemsHorizontalCenter
        )
    }
}

/**
 * composed gives each use its own remembered interaction source, and a null indication removes the
 * ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            indication = null,
            interactionSource = interactionSource
        ) {
            onClick()
        }
    }
}

/**
 * Places the tooltip inside a vertically centred row that takes the caller's modifier, while the
 * inner tooltip fills the row's width.
 */
@Composable
fun TooltipContent(
    modifier: Modifier,
    viewToBeClicked: @Composable (Modifier) -> Unit,
    viewToBePopUp: @Composable () -> Unit,
    dismissCallBack: (Unit) -> Unit,
    isShowTooltip: Boolean,
    changeVisibility: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Tooltip(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            viewToBeClicked = viewToBeClicked,
            viewToBePopUp = viewToBePopUp,
            dismissCallBack = dismissCallBack,
            isShowTooltip = isShowTooltip,
            changeVisibility = changeVisibility
        )
    }
}

@Composable
private fun Tooltip(
    modifier: Modifier,
    viewToBeClicked: @Composable (Modifier) -> Unit,
    viewToBePopUp: @Composable () -> Unit,
    dismissCallBack: (Unit) -> Unit,
    isShowTooltip: Boolean,
    changeVisibility: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty Modifier is passed, so the anchor receives only the click and positioning
        // modifiers.
        TooltipPopup(
            modifier = Modifier,
            requesterView = { viewToBeClicked(it) },
            tooltipContent = { viewToBePopUp() },
            dismissCallBack = dismissCallBack,
            isShowTooltip = isShowTooltip,
            changeVisibility = changeVisibility
        )
    }
}
