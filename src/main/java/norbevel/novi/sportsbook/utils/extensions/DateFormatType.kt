/*
 * Names the date patterns the app reads and writes, and converts date strings between them. Every
 * conversion builds a new SimpleDateFormat through parser, which parses strictly and switches to
 * UTC for patterns that end in a literal 'Z'. parseWith turns a ParseException into null, so each
 * reader returns null for text it can't read. The toDateString, fallback and smartCastTime
 * functions differ only in how many input patterns they try, which locale they write with, and
 * whether the first letter is capitalised.
 */
package norbevel.novi.sportsbook.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date patterns shared by the screens: the response* and inboxMessageDate patterns read the
 * server's dates, the others are display patterns.
 */
enum class DateFormatType(val format: String) {
    /**
     * Has no 'Z', so it is parsed in the device's zone unless a caller passes utc.
     */
    responseLong("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    responseLongTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    responseLongWithoutMs("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    /**
     * The same as responseLongWithoutMs without the 'Z': the text is read in the device's zone,
     * not in UTC.
     */
    responseLongWithoutMsFallback("yyyy-MM-dd'T'HH:mm:ss"),
    responseLongWithoutMsPlain("yyyy-MM-dd HH:mm:ss"),
    /**
     * The same pattern as responseLongTime, so parser reads both as UTC.
     */
    inboxMessageDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    accountCasinoHistorySearch("yyyy-MM-dd'T'HH:mm:ss"),
    /**
     * XXX takes the offset from the text, such as +02:00 or Z, so the parser's default zone does
     * not decide the moment.
     */
    horseEventDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX"),
    /**
     * The same pattern as accountCasinoHistorySearch.
     */
    withdrawalPattern("yyyy-MM-dd'T'HH:mm:ss"),
    longDate("dd MMMM yyyy"),
    longDateSlash("dd/MM/yyyy"),
    longDateWithHour("dd/MM/yyyy HH:mm:ss"),
    longDateWithHourWithDayFirst("dd/MM/yyyy HH:mm"),
    longDateAndShortTime("dd-MM-yyyy HH:mm"),
    longDateAndShortTimeSlash("dd/MM/yyyy HH:mm"),
    /**
     * hh with a gives 12-hour time with a marker: 14:30 prints as 02:30 PM in an English locale.
     */
    longDateAndShortTimeSlashAmPm("dd/MM/yyyy hh:mm a"),
    longTime("HH:mm:ss"),
    shortTime("HH:mm"),
    timeformat("HH:mm"),
    bannerTime("HH:mm"),
    /**
     * Unpadded, so 1 minute 5 seconds prints as 1:5; delay prints the same time as 01:05.
     */
    minutesSecondsTime("m:s"),
    delay("mm:ss"),
    preLiveDate("dd/MM"),
    /**
     * EEEE writes the full day name in the chosen locale, for example Monday before the day and
     * month.
     */
    preLiveEventDateTime("EEEE dd/MM"),
    preLiveCouponEventDateTime("EEEE dd/MM"),
    /**
     * EEE writes the short day name, such as Mon.
     */
    preLiveCouponFilterDateTime("EEE dd/MM"),
    tournamentFormat("dd MMM"),
    year("yyyy")
}

/**
 * The server's patterns end in a literal 'Z': those dates are UTC and are read as UTC.
 */
private fun DateFormatType.parser(locale: Locale = Locale.getDefault(), utc: Boolean = false) =
    SimpleDateFormat(format, locale).apply {
        // With strict parsing, day 30 of February or month 13 is rejected instead of being rolled
        // into the next month.
        isLenient = false
        // Only a trailing literal 'Z' counts; horseEventDateFormat ends in XXX, so its offset
        // comes from the text.
        if (utc || format.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
    }

/**
 * Input is always parsed with the default locale, so patterns that contain month or day names are
 * read in the device's language.
 */
private fun String.parseWith(type: DateFormatType, utc: Boolean = false): Date? = try {
    // parse(String) stops where the pattern ends and ignores any remaining text, so
    // responseLongWithoutMsFallback also accepts text with milliseconds and a Z and drops them;
    // the order of patterns matters.
    type.parser(utc = utc).parse(this)
} catch (e: ParseException) {
    // Only ParseException becomes null; any other exception from parse reaches the caller.
    null
}

/**
 * Null when the date does not match the pattern.
 */
fun String?.toDate(type: DateFormatType, utc: Boolean = false): Date? = this?.parseWith(type, utc)

/**
 * The UTC rule also applies to output: a pattern ending in 'Z' writes the time in UTC, while any
 * other pattern writes it in the device's zone.
 */
fun Date.toStringFormat(type: DateFormatType, locale: Locale = Locale.getDefault()): String? =
    type.parser(locale).format(this)

/**
 * This form has no utc switch, so input is read as UTC only when its pattern ends in 'Z'.
 */
fun String.toDateString(
    fromInput: DateFormatType,
    format: DateFormatType,
    locale: Locale = Locale.getDefault()
): String? = parseWith(fromInput)?.toStringFormat(format, locale)

/**
 * Forwards with named arguments and the default locale.
 */
fun String.toDateString(sourceFormat: DateFormatType, targetFormat: DateFormatType): String? =
    toDateString(fromInput = sourceFormat, format = targetFormat)

/**
 * Reads the date with [format] and writes it with [set]; [capitalize] upper-cases the first letter
 * (day and month names are lower case in some locales).
 */
fun String.toDateString(format: DateFormatType, set: DateFormatType, locale: Locale, capitalize: Boolean): String? =
    toDateString(fromInput = format, format = set, locale = locale)?.capitalizeIf(capitalize)

/**
 * Tries [input], then [fallbackInput]; null when neither matches.
 */
fun String.toDateStringWithFallBack(
    input: DateFormatType,
    output: DateFormatType,
    fallbackInput: DateFormatType
): String? = (parseWith(input) ?: parseWith(fallbackInput))?.toStringFormat(output)

/**
 * Only the two input patterns go through parseWith; the caller's formatter decides the output
 * pattern, locale and zone.
 */
fun String.toFreeBetFallback(
    formatType: DateFormatType,
    oldFormat: DateFormatType,
    formatter: SimpleDateFormat
): String? = (parseWith(formatType) ?: parseWith(oldFormat))?.let { formatter.format(it) }

/**
 * Upper-cases only the first character, so lundi becomes Lundi; an empty string comes back
 * unchanged.
 */
private fun String.capitalizeIf(capitalize: Boolean) =
    if (capitalize) replaceFirstChar { it.uppercase() } else this

/**
 * Reads [time] with the first of [inputFormat] that matches and writes it with [outputFormat];
 * null when none matches. [getTimezone] reads the date as UTC, so it is shown in the device's zone.
 */
fun smartCastTime(
    time: String?,
    inputFormat: Array<DateFormatType>,
    outputFormat: DateFormatType,
    locale: Locale = Locale.getDefault(),
    isToUpperCase: Boolean = false,
    getTimezone: Boolean = false
): String? {
    // A null time gives null before any pattern is tried.
    if (time == null) return null
    // Patterns are tried in array order and the first that parses wins; getTimezone forces UTC on
    // every input pattern, not only on those ending in 'Z'.
    val date = inputFormat.firstNotNullOfOrNull { time.parseWith(it, getTimezone) } ?: return null
    // The date is written with the caller's locale, while it was read with the default one.
    return date.toStringFormat(outputFormat, locale)?.capitalizeIf(isToUpperCase)
}

/**
 * The receiver form never sets getTimezone, so input follows only the trailing 'Z' rule.
 */
fun String.smartCastTime(
    inputFormat: Array<DateFormatType>,
    outputFormat: DateFormatType,
    locale: Locale = Locale.getDefault(),
    isToUpperCase: Boolean = false
): String? = smartCastTime(this, inputFormat, outputFormat, locale, isToUpperCase)

/**
 * After compilation the vararg and the array overload have the same JVM parameter types, and
 * JvmName keeps them apart.
 */
@JvmName("smartCastTimeVararg")
fun String.smartCastTime(
    vararg inFormats: DateFormatType,
    outFormat: DateFormatType,
    inLocale: Locale = Locale.getDefault(),
    capitalize: Boolean = false
): String? = smartCastTime(this, arrayOf(*inFormats), outFormat, inLocale, capitalize)

/**
 * The moment [days] days before this calendar's time; the calendar itself is moved.
 */
fun Calendar.getDaysBefore(days: Int): Date {
    // Moves the receiver itself, so two calls with 7 leave it 14 days back; DAY_OF_YEAR arithmetic
    // rolls across year boundaries into the previous year.
    add(Calendar.DAY_OF_YEAR, -days)
    return time
}

/**
 * Formats these milliseconds with the (pattern, locale) pair it is given.
 */
fun Long.millisToDateFormatString(): (Pair<String?, Locale>) -> String = { (pattern, locale) ->
    SimpleDateFormat(pattern ?: DateFormatType.longDateSlash.format, locale).format(Date(this))
}
