/*
 * Measures every child once against the incoming max width and packs the children greedily into
 * rows. It then sizes itself to the widest row and to the summed row heights plus the gaps.
 */
package norbevel.novi.shared_module.common_views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Lays its children out in rows, starting a new row when the next child does not fit the width;
 * each row is aligned as given.
 */
@Composable
fun SimpleFlowRow(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    verticalGap: Dp = 0.dp,
    horizontalGap: Dp = 0.dp,
    content: @Composable () -> Unit
) = Layout(content, modifier) { measurables, constraints ->
    val hGapPx = horizontalGap.roundToPx()
    val vGapPx = verticalGap.roundToPx()
    val rows = mutableListOf<MeasuredRow>()
    val itemConstraints = constraints.copy(minWidth = 0)

    for (measurable in measurables) {
        val lastRow = rows.lastOrNull()
        val placeable = measurable.measure(itemConstraints)
        // A child joins the last row only if it fits together with the gap. For example, with
        // maxWidth 100, gap 8 and a row 60 wide, a 30-wide child makes 98 and joins, while a
        // 35-wide one makes 103 and opens a new row.
        if (lastRow != null && lastRow.width + hGapPx + placeable.width <= constraints.maxWidth) {
            rows[rows.lastIndex] = lastRow.copy(
                items = lastRow.items + placeable,
                width = lastRow.width + hGapPx + placeable.width,
                height = max(lastRow.height, placeable.height)
            )
        } else {
            rows.add(MeasuredRow(listOf(placeable), placeable.width, placeable.height))
        }
    }

    val width = (rows.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
    // Gaps fall only between rows, and max keeps zero rows from giving a negative height.
    val height = (rows.sumOf { it.height } + max(vGapPx * (rows.size - 1), 0))
        .coerceIn(constraints.minHeight, constraints.maxHeight)

    layout(width, height) {
        var y = 0
        for (row in rows) {
            // This is the row's offset within the layout width; for example, a centred row 60 wide
            // in a width of 100 starts at 20.
            var x = alignment.align(row.width, width, layoutDirection)
            for (item in row.items) {
                item.place(x, y)
                x += item.width + hGapPx
            }
            y += row.height + vGapPx
        }
    }
}
