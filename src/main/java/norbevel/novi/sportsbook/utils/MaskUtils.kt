/*
 * Masks names by keeping the first and last characters, so "Anna" becomes "A**a"; appendSlit joins
 * masked entries, each followed by a space.
 */
package norbevel.novi.sportsbook.utils

fun maskName(name: String) = buildString {
    if (name.isNotEmpty())
        append(name[0])
    (1 until name.length - 1).forEach { _ -> append('*') }
    if (name.length > 1)
        append(name[name.length - 1])
}

/**
 * A null entry is masked as an empty string, so it adds only the space.
 */
fun appendSlit(list: List<String?>) = buildString {
    list.forEach {
        append(maskName(it ?: ""))
        append(" ")
    }
}
