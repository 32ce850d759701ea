/*
 * String helpers for parsing locale tags, a rough JSON-shape check, removing whitespace,
 * Levenshtein edit distance and pulling the digits out of price text.
 */
package unnamed

import java.util.Locale

/**
 * Returns null when neither separator appears, as in "en".
 */
fun String.toLocale(): Locale? {
    return when {
        this.contains("-") -> {
            // A trailing separator gives an empty country: "en-" splits into "en" and "".
            val tags = split("-")
            // Parts after the second are dropped; "en-US" gives en_US. Hyphen wins over
            // underscore.
            Locale(tags.first(), tags[1])
        }
        this.contains("_") -> {
            val tags = split("_")
            Locale(tags.first(), tags[1])
        }
        else -> null
    }
}

/**
 * True for "{}"; false for arrays such as "[1]" and for text with leading or trailing whitespace.
 */
fun String.isJsonFormat(): Boolean {
    if (this.isEmpty()) return false
    if (this.first().toString() != "{") return false
    if (this.last().toString() != "}") return false

    // Braces are only counted, never parsed: "{a}{b}" passes, and braces inside string values
    // count.
    val openBraceCount = this.filterIndexed { _, c ->
        c.toString() == "{"
    }.length
    val closeBraceCount = this.filterIndexed { _, c ->
        c.toString() == "}"
    }.length

    return closeBraceCount == openBraceCount;
}

fun String.removeWhitespace(): String {
    // \s also matches tabs and line breaks, so "a b\nc" becomes "abc".
    return this.replace("\\s".toRegex(),"")
}

/**
 * Keeps two rolling rows, so memory grows with the shorter string; "kitten" against "sitting"
 * gives 3.
 */
fun String.getLevenshteinDistance(t: String?): Int {
    if (t == null) throw IllegalArgumentException("Strings must not be null")

    var s = this
    var tg = t
    var n = s.length
    var m = tg.length

    if (n == 0) return m
    if (m == 0) return n

    // Rows are sized by the shorter string.
    if (n > m) {
        val tmp = s
        s = tg
        tg = tmp
        n = m
        m = tg.length
    }

    var p = IntArray(n + 1)
    var d = IntArray(n + 1)
    var _d: IntArray

    var i: Int
    var j: Int
    var t_i: Char
    var cost: Int

    i = 0
    while (i <= n) {
        // The first row is the distance from each prefix of s to the empty string.
        p[i] = i
        i++
    }

    var j_i: Int
    j = 1
    while (j <= m) {
        j_i = j - 1
        t_i = tg[j_i]
        // Column zero is the cost of deleting the first j characters of tg.
        d[0] = j
        i = 1
        while (i <= n) {
            cost = if (s[i - 1] == t_i) 0 else 1
            // Deletion, insertion or substitution, whichever is cheapest.
            d[i] = Math.min(Math.min(d[i - 1] + 1, p[i] + 1), p[i - 1] + cost)
            i++
        }
        // Rows are swapped rather than reallocated, so p holds the latest row.
        _d = p
        p = d
        d = _d
        j++
    }
    // After the final swap, p holds the last row, so p[n] is the distance between the whole
    // strings.
    return p[n]
}

/**
 * An empty string gives -1, and a digit run beyond Int range makes toInt throw.
 */
fun String.removeCurrency(): Int {
    // All non-digits are dropped, so "$1,299.00" gives 129900; a digit-free non-empty string
    // throws.
    return if (this.isEmpty()) -1 else this.replace("\\D".toRegex(), "").toInt()
}
