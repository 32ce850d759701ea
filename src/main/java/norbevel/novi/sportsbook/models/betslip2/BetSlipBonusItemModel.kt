/*
 * Describes one segment of a bet-slip bonus bar and works out its colours and visibility for
 * display. getInterpolatedColor is the entry point. Highlighted and greyed-out states return a
 * single colour with a null second value. Otherwise it looks up a start/end gradient pair by index
 * in one of two fixed tables, chosen by size. Both the bonus text and its visibility follow
 * isSelected, so an unselected item is hidden and carries no text.
 */
package norbevel.novi.sportsbook.models.betslip2

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R

/**
 * index must fall inside the table that size selects: 0..2 when size is 3, and 0..11 otherwise.
 * Any other index makes the list lookup throw IndexOutOfBoundsException.
 */
data class BetSlipBonusItemModel(
    val percentage: String? = null,
    val index: Int,
    val size: Int,
    val isSelected: Boolean = false,
    val shouldHighlight: Boolean = false,
    val shouldGreyOut: Boolean = false,
    val itemWidth: Int? = null
) {

    // Highlighted and greyed-out items use a single colour; otherwise the segment gradient is picked by bar size
    val getInterpolatedColor = { context: Context ->
        when {
            // shouldHighlight is checked first, so it wins when both flags are set.
            shouldHighlight -> Pair(
                ContextCompat.getColor(
                    context,
                    R.color.betslip_priceboost_indicator
                ), null
            )

            shouldGreyOut -> Pair(
                ContextCompat.getColor(
                    context,
                    R.color.grey_disabled
                ), null
            )

            else -> {
                // For example, size 3 with index 1 gives purple to pink, while size 5 uses the
                // twelve-entry table, where index 4 gives a flat purple pair.
                if (size == 3) priceBasedSegmentGradientModels(context)
                else selectionsCountSegmentGradientModels(context)
            }
        }
    }

    /**
     * Three segments from purple to red, each pair being a segment's start and end colour. Each
     * segment ends on the colour the next one starts with, so the bar reads as one continuous
     * gradient.
     */
    val priceBasedSegmentGradientModels: (context: Context) -> Pair<Int, Int> = { context ->
        listOf(
            Pair(
                ContextCompat.getColor(context, R.color.purple_9725EE),
                ContextCompat.getColor(context, R.color.purple_9725EE)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_9725EE),
                ContextCompat.getColor(context, R.color.pink_D2257C)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.pink_D2257C),
                ContextCompat.getColor(context, R.color.red_EE2547)
            )
        )[index]
    }

    /**
     * Twelve segments, each ending on the next one's starting colour. Every entry is resolved from
     * the context on each call, though only one is returned.
     */
    val selectionsCountSegmentGradientModels: (context: Context) -> Pair<Int, Int> = { context ->
        listOf(
            Pair(
                ContextCompat.getColor(context, R.color.purple_9725EE),
                ContextCompat.getColor(context, R.color.purple_9F25D9)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_9F25D9),
                ContextCompat.getColor(context, R.color.purple_A725C8)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_A725C8),
                ContextCompat.getColor(context, R.color.purple_AF25B8)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_AF25B8),
                ContextCompat.getColor(context, R.color.purple_B725A9)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_B725A9),
                ContextCompat.getColor(context, R.color.purple_B725A9)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.purple_B725A9),
                ContextCompat.getColor(context, R.color.pink_C7258C)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.pink_C7258C),
                ContextCompat.getColor(context, R.color.pink_CF257E)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.pink_CF257E),
                ContextCompat.getColor(context, R.color.pink_D72570)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.pink_D72570),
                ContextCompat.getColor(context, R.color.pink_DF2562)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.pink_DF2562),
                ContextCompat.getColor(context, R.color.red_E72555)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.red_E72555),
                ContextCompat.getColor(context, R.color.red_EE2547)
            ),
            Pair(
                ContextCompat.getColor(context, R.color.red_EE2547),
                ContextCompat.getColor(context, R.color.red_EE2547)
            )
        )[index]
    }

    /**
     * This is a constructor-time value, so copy() with a different isSelected recomputes it.
     */
    val visibilityOfBonus = if (isSelected) View.VISIBLE else View.GONE

    /**
     * Null for unselected items, so a hidden segment carries no percentage.
     */
    val text = if (isSelected) percentage else null
}
