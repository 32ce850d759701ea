/*
 * Extension helpers that parse locale-dependent number strings, format amounts with the account's
 * currency settings, compare dotted version strings, clean up text, and build coloured or
 * clickable spannable text. Most functions work only on their receiver and arguments. The currency
 * and URL helpers read the shared NoviAccountStorage and NoviLanguageStorage singletons each time
 * they are called. The regex patterns used by the validation and accent-stripping helpers sit at
 * the bottom of the file.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.util.Log
import android.view.View
import norbevel.novi.currencymodule.currency.model.CurrencySymbolPosition
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.storage.NoviLanguageStorage

/**
 * Returns true when the lowercased value contains "mx" or "all"; a null receiver gives false.
 */
fun String?.isStreamingSupported(): Boolean {
    if (this?.lowercase()?.contains("MX".lowercase()) == true) return true
    return this?.lowercase()?.contains("all") == true
}

/**
 * Every comma becomes a dot, so "1,5" gives "1.5"; a null receiver gives "".
 */
fun String?.checkForComma(): String {
    return if (!this.isNullOrEmpty() && this.contains(",")) {
        this.replace(",", ".")
    } else
        this ?: ""
}

/**
 * A zero is appended only when exactly one digit follows the separator: "2,5" becomes "2,50",
 * while "3" and "2.55" are unchanged.
 */
fun String.addOneExtraZeroDigit() =
    if (this.numberOfDecimalDigitsWithComma() == 1)
        "$this" + "0"
    else
        this

/**
 * Splits on commas if any are present, otherwise on dots, and counts the characters after the last
 * separator: "1.234" gives 3, and "12" gives 0.
 */
fun String.numberOfDecimalDigitsWithComma(): Int {
    val splitSeparator = if (this.contains(",")) { "," } else { "." }
    val array = this.split(splitSeparator)
    if (array.size < 2) {
        return 0
    }
    return array.last().length
}



/**
 * Only strings containing a dot are trimmed: trailing zeros go first, then a dangling dot, so
 * "2.500" gives "2.5" and "3.00" gives "3". Strings without a dot are returned as they are, and
 * null becomes "".
 */
fun String?.removeTrailingZeros(): String? {
    val lastZ = Regex("0*$")
    val lastDot = Regex("\\.$")
    return if (!this.isNullOrEmpty() && this.indexOf(".") >= 0) {
            var str: String? = this?.replace(lastZ,"")
            str = str?.replace(lastDot,"")
            str
        }else {
            this ?: ""
        }
}

/**
 * Wraps migrateToFloat as a function value, so it can be passed to mapping calls.
 */
fun migrateStringToFloat() : (String) -> Float? {
    return { string ->
        string.migrateToFloat()
    }
}



/**
 * Uses the currency config's own formatter first. If that yields null, the symbol is appended or
 * prepended according to its position, which defaults to END, so "10" with symbol "€" gives "10€".
 * With no config or no symbol, the text is returned unchanged.
 */
fun String.stringCurrencyFormatted(): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(this)
        ?: NoviAccountStorage.shared.currencyConfig?.let { currencyConfig ->
            currencyConfig.currencySymbol?.let {
                when (currencyConfig.currencySymbolPosition ?: CurrencySymbolPosition.END) {
                    CurrencySymbolPosition.END -> {
                        this + it
                    }
                    else -> {
                        it + this
                    }
                }
            }
        } ?: this
}

/**
 * Follows the same fallback chain as stringCurrencyFormatted, but hands decimalFormat to the
 * config's formatter.
 */
fun String.stringCurrencyFormattedWithCustomDecimalFormatter(decimalFormat: DecimalFormat?): String {
    return NoviAccountStorage.shared.currencyConfig?.getCurrencyFormattedNumberOrNull(this,decimalFormat)
        ?: NoviAccountStorage.shared.currencyConfig?.let { currencyConfig ->
            currencyConfig.currencySymbol?.let {
                when (currencyConfig.currencySymbolPosition ?: CurrencySymbolPosition.END) {
                    CurrencySymbolPosition.END -> {
                        this + it
                    }
                    else -> {
                        it + this
                    }
                }
            }
        } ?: this
}

fun String?.migrateToFloat() : Float? {
    // The separator comes from the device's default locale, so the same input can parse
    // differently on different devices.
    val formatter = DecimalFormatSymbols.getInstance()
    val separator = formatter.decimalSeparator
    // A value ending in a digit is parsed directly; if that fails, a comma is swapped for a dot
    try {
        if (this?.lastOrNull()?.isDigit() == true) {
            return this.toFloat()
        }
    } catch (e: Exception) {
        // The second attempt happens only when the locale separator appears. For example, "3,5" in
        // a comma locale fails the first parse and becomes "3.5", which gives 3.5.
        return if (this?.contains(separator) == true) {
            this.checkForComma()?.toFloat()
        } else null
    }
    // A value ending in the decimal separator is completed with zeros
    try {
        // For example, "3," becomes "3,00", then "3.00", which gives 3.0. Endings other than a
        // digit or the separator fall through to null.
        if (this?.lastOrNull() == separator) {
            return "${this}00"
                    .checkForComma()?.toFloat()
        }
    } catch (e:Exception) {
        Log.e("migrateToFloat", "${e.message}")
    }
    return null
}

/**
 * Strips every dot and compares what remains as a single integer, so "1.2.3" against "1.2.4"
 * compares 123 with 124 and returns true. A null or empty version returns false.
 */
fun String.versionNeedUpdate(version: String?): Boolean {
    var result = false
    if (!version.isNullOrEmpty()) {
        val localVersion = this.replace(".", "")
        val versionOnline = version.replace(".", "")
        result = localVersion.toInt() < versionOnline.toInt()
    }

    return result
}

fun String.versionIsEquals(version: String?): Boolean {
    var isEquals = false
    if (!version.isNullOrEmpty()) {
        val localVersion = this.split(".")
        val versionOnline = version.split(".")
        if (localVersion[0].toInt() != versionOnline[0].toInt()) return false
        if (localVersion[1].toInt() != versionOnline[1].toInt()) return false
        if (localVersion[2].toInt() != versionOnline[2].toInt()) return false
        if (localVersion[3].toInt() != versionOnline[3].toInt()) return false
        isEquals = true
    }
    return isEquals
}

/**
 * Builds a new SpannableString from the receiver and covers all of it with a horizontal
 * ScaleXSpan, so the receiver itself gets no new span.
 */
fun SpannableString.applyLetterSpacing(letterSpacing: Float): SpannableString {
    val spannableStringWithLetterSpacing = SpannableString(this)
    spannableStringWithLetterSpacing.setSpan(
        ScaleXSpan(letterSpacing), 0, this.length,
        0
    )
    return spannableStringWithLetterSpacing
}

fun SpannableString.withClickableSpan(
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableString {
    val customClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }
    }
    // Only the first occurrence is marked. An empty or absent part leaves the text untouched, and
    // otherwise the receiver is changed in place.
    if (clickablePart.isEmpty())
        return this
    val start: Int = indexOf(clickablePart)
    if (start == -1)
        return this
    this.setSpan(
        customClickableSpan,
        start,
        start + clickablePart.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableString.withClickableSpanCustomColor(
    color: Int,
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableString {
    val customClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }

        // Draws the clickable text in the given colour and removes the default underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    if (clickablePart.isEmpty())
        return this
    val start: Int = indexOf(clickablePart)
    if (start == -1)
        return this
    this.setSpan(
        customClickableSpan,
        start,
        start + clickablePart.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Only the first occurrence of old is replaced, and the result is a new SpannableString.
 */
fun SpannableString.replace(old: String, new: String): SpannableString {
    val start: Int = indexOf(old)
    return SpannableString(this.replaceRange(start, start + old.length, new))
}

fun SpannableStringBuilder.withClickableSpan(
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableStringBuilder {
    val customClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }
    }
    if (clickablePart.isEmpty())
        return this
    val start: Int = indexOf(clickablePart)
    if (start == -1)
        return this
    this.setSpan(
        customClickableSpan,
        start,
        start + clickablePart.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * The in-place replace is followed by toString, clear and append, so the builder keeps the new
 * text but loses any spans it had.
 */
fun SpannableStringBuilder.replace(old: String, new: String): SpannableStringBuilder {
    val start: Int = indexOf(old)
    val updatedString = this.replace(start, start + old.length, new).toString()
    this.clear()
    this.append(updatedString)
    return this
}

/**
 * Builds "this suffix competitor2" and colours the first match of suffix. If the first
 * competitor's name contains the suffix, that earlier match is the one coloured.
 */
fun String.getCompetitorsSpannable(competitor2: String, suffix: String, color: Int): Spannable {
    val spannable = SpannableString("$this $suffix $competitor2")
    val indexOfKeyWord = spannable.toString().indexOf(suffix)
    if (indexOfKeyWord == -1)
        return spannable
    spannable.setSpan(
        ForegroundColorSpan(color),
        indexOfKeyWord,
        indexOfKeyWord + suffix.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Expects a code such as "en-GB" with at least one hyphen; the first two parts become language and
 * country.
 */
fun String.toLocale(): Locale {
    val code: List<String> = this.split("-")
    return Locale(code.first(), code[1])
}

fun String.isValidLatin(): Boolean {
    // The whole string must match, and the pattern's trailing star lets an empty string pass.
    val patt: Pattern = Pattern.compile(regexLatinChar)
    val matcher: Matcher = patt.matcher(this)
    return matcher.matches()
}

/**
 * Because matches() needs the whole string to match, this returns true only when every character
 * is a digit; null or empty gives false.
 */
fun String?.containsNumbers(): Boolean {
    return if (!this.isNullOrEmpty()) {
        val pattern: Pattern = Pattern.compile(digitsRegex)
        val matcher: Matcher = pattern.matcher(this)
        matcher.matches()
    } else false
}

fun String?.removeHorseEventVerdictSpecialCharacters(): String {
    return if (this != null) {
        // Removes the literal two-character sequences backslash-b, backslash-p and backslash-n,
        // not control characters.
        this.replace("\\b", "").replace("\\p", "").replace("\\n", "")
    } else ""
}

/**
 * NFD splits accented letters into a base letter plus combining marks, which REGEX_UNACCENT
 * deletes, so "é" becomes "e".
 */
fun String?.normalize(): String {
    val stringDecomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(stringDecomposed, "")
}

fun ignoreCaseOpt(ignoreCase: Boolean): Set<RegexOption> =
    if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()

/**
 * Returns the start index of the first regex match, or null when nothing matches. Matching ignores
 * case by default, and a null receiver is searched as "".
 */
fun String?.indexOfFirstInPattern(pat:String, ignoreCase:Boolean = true): Int? = Regex(pat, ignoreCaseOpt(ignoreCase)).findAll(this ?: "").map{it.range.first}.toList().firstOrNull()

/**
 * Text that is not numeric is logged and yields 0, as does null.
 */
fun String?.toIntOrZero(): Int {
    var value = 0
    try {
        value = this?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        Log.e("Error parsing string", e.toString())
    }
    return value
}

/**
 * A decimal comma is accepted by turning it into a dot; unparsable text gives null instead of
 * throwing.
 */
fun String?.toDoubleOrNullCustom(): Double? {
    return try {
        this?.replace(',', '.')?.toDouble()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * For example, "hELLO" becomes "Hello".
 */
fun String.capitalizeFirstLetterRestLowerCase(): String {
    if (this.isEmpty()) {
        return this
    }
    return this[0].uppercaseChar() + this.substring(1).lowercase(Locale.ROOT)
}

/**
 * Trims the value; null or blank gives "" with no prefix, otherwise the prefix is joined to the
 * trimmed text.
 */
fun String?.handleNullOrEmptyStringForLeague(prefix: String = ""): String {
    val pre = prefix
    return this?.trim()?.let { result ->
        if (result.isEmpty()) {
            return ""
        } else {
            return pre+result
        }
    } ?: ""
}

/**
 * Takes the part of the stored language before the hyphen and deletes every "/xx/" segment along
 * with its slashes. With no stored language, the pattern becomes two slashes.
 */
fun String.removeLanguageFromUrl(): String {
    return try {
        val languageShort =
            NoviLanguageStorage.shared.language?.split("-")?.firstOrNull() ?: ""
        this.replace("/$languageShort/", "")
    } catch (e: Exception) {
        Log.e("removeTheLanguageFromUrl", "cannot remove the language from url error")
        this
    }
}




/**
 * Only the first character changes; the rest keeps its case.
 */
fun String?.capitalizeOnlyFirstLetter(): String? {
    this?.let { s ->
        if (s.isNotEmpty()) return s[0].uppercaseChar() + s.substring(1)
    }
    return this
}

fun String?.changeItToDashIfNeedIt(flag: Boolean): String? {
    return if (!(this.isNullOrEmpty())) {
        // Only the exact strings "0", "0.0" and "0.00" become a dash, and only when flag is set.
        if (this == "0" && flag) return "-"
        if (this == "0.0" && flag) return "-"
        if (this == "0.00" && flag) return "-"
        this
    } else this
}

fun String?.containsEnriched(): Boolean {
    this?.let {
        return it.lowercase().contains("enriched")
    }
    return false
}

fun String.removeNewLines(): String {
    return replace("\n", "").replace("\r", "");
}

fun String.spanWithColor(
    date: String?,
    color: Int
): SpannableString {
    // The colour runs from the end of the receiver to the end of the text, so it covers the two
    // spaces and the date.
    val ss = SpannableString("$this  $date")
    ss.setSpan(
        ForegroundColorSpan(color),
        this.length,
        ss.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return ss
}

private var digitsRegex = "[0-9]+"
private var regexLatinChar =
    "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\\\\\]\\[{}|';:/.,?><]*\$"

/**
 * Matches runs of Unicode combining diacritical marks, which are the accents left separate after
 * NFD decomposition.
 */
private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
