/*
 * An odds range with helpers for its label and background, both accepting null.
 */
package norbevel.novi.sportsbook.models

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

data class OddRange(val from: Float, val to: Float)

/**
 * A null range gives null; otherwise 1.5 and 3.0 become "1.5" over "3.0" on two lines.
 */
fun OddRange?.getOddRangeTxt(stringDelegate: GetStringDelegate): Appendable? {
    if (this == null) {
        return null
    }

    return SpannableStringBuilder()
        .append(from.toString())
        .append('\n')
        .append(to.toString())
}

@DrawableRes
fun OddRange?.getBackground(): Int =
    if (this == null) {
        // A null range uses the unselected background.
        R.drawable.daily_rounded_odds_filter_bg
    } else {
        R.drawable.daily_rounded_odds_filter_selected_bg
    }
