package ixrerex.core

import java.util.Locale
import java.util.regex.Pattern

/**
 * A set of tools for converting bytes to a hex string and back
 */
internal object HexStringUtils {

    fun trimAndMatchRegex(value: String?, regex: String, maxlen: Int): String? {
        if (value == null) return null

        // Trimming and truncation happen before matching, so the pattern must accept the shortened
        // value, e.g. maxlen 3 turns " abcd " into "abc".
        val baseData = trimAndTruncate(maxlen, value) ?: return null

        //return null in case value does not match the given pattern
        if (!Pattern.compile(regex).matcher(baseData).matches()) {
            return null
        }

        return baseData
    }

    /**
     * Convert an array of bytes to a hex string
     *
     * @param bytes the array of bytes to be converted to hex
     * @return a string with the input bytes in hex
     */
    fun toHex(bytes: ByteArray): String {
        val sbuf = StringBuilder(bytes.size * 2)

        for (byte in bytes) {
            // Locale.ENGLISH keeps ASCII digits; a negative byte still prints as two lowercase
            // digits, e.g. -1 becomes "ff".
            sbuf.append(String.format(Locale.ENGLISH, "%02x", byte))
        }

        return sbuf.toString()
    }

    /**
     * Convert a hex string to a byte array
     *
     * @param hexString the string containing the hex data
     * @return a byte array holding the initial data
     */
    fun fromHex(hexString: String): ByteArray {
        // An odd length drops the last character, e.g. "abc" gives one byte 0xab; a non-hex digit
        // yields -1 from Character.digit and corrupts the byte.
        val bytes = ByteArray(hexString.length / 2)

        for (i in bytes.indices) {
            bytes[i] =
                ((Character.digit(hexString[2 * i], 16) shl 4) +
                        Character.digit(hexString[2 * i + 1], 16)).toByte()
        }

        return bytes
    }

    fun trimAndTruncate(max: Int, s: String?): String? {
        if (s == null) return null

        var i = 0
        var j = s.length - 1
        var foundChar = false

        // Leading characters are skipped until one above space is found, then trailing ones are
        // cut from the end; an all-blank input ends with i past j and returns "".
        while (i <= j) {
            // goal is to remove all the leading and trailing spaces and control characters
            // by that we keep all the printable characters (including space) in between
            val check = s[if (!foundChar) i else j]

            // white space
            if (!foundChar) {
                if (check <= ' ') i++
                else foundChar = true
            } else {
                if (check <= ' ') j--
                else break
            }
        }

        val baseData = s.substring(i, j + 1)

        // A max of zero or less means no length limit.
        return if (max > 0 && baseData.length > max) baseData.substring(0, max) else baseData
    }
}
