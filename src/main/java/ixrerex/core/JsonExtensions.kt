/*
 * Extension helpers over org.json. Two walk arrays in index order, casting each element unchecked
 * to the caller's type. Two read object fields and fall back to a default instead of throwing.
 */
package ixrerex.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

/**
 * Calls the function once per element for its side effect and discards its results; null elements
 * are skipped.
 */
fun <E, T> JSONArray.forEachNonNull(convertFunction: (E) -> T) {
    for (i in 0 until length()) {
        val element = get(i) ?: continue
        @Suppress("UNCHECKED_CAST")
        convertFunction.invoke(element as E)
    }
}

/**
 * Builds a new list in array order with null elements left out, so its size can be less than
 * length().
 */
fun <E, U> JSONArray.mapNonNull(convertFunction: (E) -> U): ArrayList<U> {
    val mappedList = ArrayList<U>()
    for (i in 0 until length()) {
        val element = get(i) ?: continue
        @Suppress("UNCHECKED_CAST")
        val newElement = convertFunction.invoke(element as E)
        mappedList.add(newElement)
    }
    return mappedList
}

/**
 * Parses in GMT with English month names; a missing key or an unparseable value yields null
 * instead of throwing.
 */
fun JSONObject.optDate(name: String, pattern: String): Date? {
    return try {
        // A new formatter per call keeps callers from sharing its mutable parse state.
        val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        // optString gives an empty string for a missing key, which parse rejects with
        // ParseException, caught below like any other failure.
        dateFormat.parse(optString(name))
    } catch (e: Exception) {
        null
    }
}

/**
 * Matches the constant name case-insensitively and falls back to default when the key is missing,
 * empty or unmatched.
 */
fun <T : Enum<T>> JSONObject.optEnum(key: String, default: T): T {
    val value = optString(key, "").takeIf { it.isNotEmpty() } ?: return default
    val enumConstants = default::class.java.enumConstants ?: return default
    // Example: for an enum with constants ON and OFF, default OFF and a stored "on" give ON, while
    // "maybe" gives OFF.
    return enumConstants.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: default
}
