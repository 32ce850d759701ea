/*
 * Maps a string to upper case with Kotlin's locale-independent uppercase().
 */
package ixrerex.core

internal object UpperCaseMapper : (String) -> String {
    override fun invoke(value: String): String = value.uppercase()
}
