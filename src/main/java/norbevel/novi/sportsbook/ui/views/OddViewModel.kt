/*
 * Works out how an odds cell should look from an optional bet item. Implementers supply the item,
 * the colours and the caption flags. The default getters turn the item's availability, odds text
 * and caption into visibility constants, an alpha and an enabled flag.
 */
package norbevel.novi.sportsbook.ui.views

import android.view.View
import androidx.annotation.ColorInt
import novi.norbevel.library.sportsbook.internal.models.BetItem

interface OddViewModel {
    val betItem: BetItem?

    val backgroundColor: Int
        @ColorInt get

    val captionColor: Int
        @ColorInt get

    val oddColor: Int
        @ColorInt get

    val hideCaption: Boolean
        get

    val hasExactScoreEnabled: Boolean
        get

    val hasAlpha: Boolean
        get

    /**
     * A missing bet item hides the lock. Only an item that is present but unavailable shows it.
     */
    val lockVisibility: Int
        get() {
            return if (betItem != null && betItem?.isAvailable == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val priceVisibility: Int
        get() {
            return if (!betItem?.oddsText.isNullOrEmpty() && betItem?.isAvailable == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * A null item counts as unavailable, so the cell is drawn at half alpha.
     */
    val alpha: Float
        get() {
            return when {
                betItem?.isAvailable == true -> 1f
                else -> 0.5f
            }
        }

    val captionVisibility: Int
        get() {
            return when {
                hideCaption || betItem?.caption.orEmpty().isEmpty() || hasExactScoreEnabled -> View.GONE
                else -> View.VISIBLE
            }
        }

    val isEnabled: Boolean
        get() = betItem?.isAvailable == true
}
