/*
 * Turns doubles into reduced fraction strings, currency text and rounded or truncated values,
 * compares nullable doubles, and renders millisecond longs as elapsed seconds or mm:ss text.
 * toPossibilityFraction feeds toFraction, which reduces the result through greatestCommonDivisor.
 * Both currency formatters try the shared currency config first, then the session currency, then
 * plain toString. Every nullable comparison returns false when either side is null.
 */
package norbevel.novi.sportsbook.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.round
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Subtracts one and rounds to two places first, so 1.8 becomes 0.8 and then "4/5".
 */
fun Double.toPossibilityFraction() =
    BigDecimal(this.minus(1)).setScale(2, RoundingMode.HALF_UP).toDouble().toFraction()

fun Double.toFraction(): String {
    var numerator = this
    var denominator = 1
    // Counts the characters after the point in toString; 1.5 gives 1, so 15/10 reduces by 5 to
    // "3/2".
    val decimalSize = (this.toString().length - 1) - (this.toString().indexOf('.'))
    for (i in 0 until decimalSize) {
        numerator*= 10
        denominator*= 10
    }
    val i = Math.round(numerator).toInt()
    val gcd = greatestCommonDivisor(i, denominator)
    return "${i/gcd}/${denominator/gcd}"
}

/**
 * Euclid's algorithm: (15, 10) goes to (10, 5), then (5, 0), which returns 5.
 */
private fun greatestCommonDivisor( n1 : Int, n2 : Int) : Int {
    if (n2 != 0) {
        return greatestCommonDivisor(n2, n1 % n2)
    } else {
        return n1
    }
}

fun Double.currencyFormatted(): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(this) ?: NoviAccountStorage.shared.userSession?.currency?.format(this) ?: this.toString()
}

fun Double.currencyFormattedWithoutZeros(): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormatedWithoutZeros(this) ?: NoviAccountStorage.shared.userSession?.currency?.format(this) ?: this.toString()
}

infix fun Double?.isGreaterThan(other: Double?) = if (this == null || other == null) false else this > other

/**
 * kotlin.math.round sends ties to the even integer; 1.2345 at 2 places becomes 1.23.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun Double.truncateToDecimals(decimalPlaces: Int): Double {
    val factor = Math.pow(10.0, decimalPlaces.toDouble())
    // The product is taken in decimal, so 128.7 at 2 places gives 12870 and not the 12869.999…
    // of the binary one. toInt drops the fraction toward zero, so negatives truncate upward;
    // 1.239 at 2 places gives 1.23.
    val truncated = BigDecimal.valueOf(this).multiply(BigDecimal.valueOf(factor)).toInt()
    return truncated / factor
}

fun Long.getDifferenceInSeconds(): Long? {
        // Zero means no timestamp; otherwise the result is whole seconds since it, negative for a
        // future time.
        if (this == 0L)
            return null
        return TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - this
        )
    }

fun Long.getElapsedAsString(): String {
        var stringBuilder = StringBuilder()
        // Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        stringBuilder.append(if (minutes < 10) "0$minutes" else "$minutes")
        stringBuilder.append(":")
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
        stringBuilder.append(if (seconds < 10) "0$seconds" else "$seconds")
        return stringBuilder.toString()
    }

infix fun Double?.isGreaterThanOrEqual(other: Double?) = if (this == null || other == null) false else this >= other
infix fun Double?.isSmallerThanOrEqual(other: Double?) = if (this == null || other == null) false else this <= other
/**
 * Gives 0 when either value is null or the divisor is zero.
 */
fun divideNullableFloats(a: Float?, b: Float?) = (
    if (a == null || b == null || b == 0.0f) 0.0f else a / b
)

fun Double?.roundAndRemoveExtra0(): String? = this?.round(2)?.toString()?.run {
    // Null in gives null; removeTrailingZeros is applied only when numberOfDecimalDigitsWithComma
    // reports one digit.
    if(numberOfDecimalDigitsWithComma() == 1)
        this.removeTrailingZeros()
    else
        this
}

fun Double?.roundAndAddExtra0UnlessTwo0(): String? = this?.round(2)?.toString()?.run {
    if(numberOfDecimalDigitsWithComma() == 1)
        this.addOneExtraZeroDigit()
    else
        this
}
