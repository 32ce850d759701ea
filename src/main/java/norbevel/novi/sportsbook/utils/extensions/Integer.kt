/*
 * Int helpers for converting between dp and pixels, null-tolerant comparisons, month names and
 * currency text.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

import novi.norbevel.library.account.NoviAccountStorage

/**
 * Uses the system density and rounds half up. At density 2.625, 10 gives 10*2.625+0.5 = 26.75,
 * which becomes 26.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.convertDpToPixel(context: Context): Int {
    // The factor is densityDpi/160, and the result is truncated; at 480 dpi, 10 becomes 30.
    return (this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toDouble())).toInt()
}

fun Int.convertPixelsToDp(context: Context): Int {
    // This is the inverse conversion and also truncates; at 480 dpi, 31 becomes 10.
    return (this / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toDouble())).toInt()
}

/**
 * If either side is null, this and the other three comparisons return false.
 */
infix fun Int?.isGreaterThan(other: Int?): Boolean {
   return this != null && other != null && this > other
}

infix fun Int?.isGreaterOrEqualThan(other: Int?): Boolean {
    return this != null && other != null && this >= other
}

infix fun Int?.isSmallerThan(other: Int?): Boolean {
    return this != null && other != null && this < other
}

infix fun Int?.isSmallerOrEqualThan(other: Int?): Boolean {
    return this != null && other != null && this <= other
}

/**
 * Null gives an empty string. Month.of throws DateTimeException outside 1..12, and the name comes
 * from the default locale.
 */
fun Int?.getMonthFullName(): String {
        val month = if (this == null) {
            return ""
        } else Month.of(this)
        return month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }
fun Int?.getMonthShortName(): String {
        val month = if (this == null) {
            return ""
        } else Month.of(this)
        return month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }

/**
 * Uses the same three-step fallback as the Float version.
 */
fun Int.currencyFormatted(): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(this,) ?:
    NoviAccountStorage.shared.userSession?.currency?.format(this) ?:
    this.toString()
}
