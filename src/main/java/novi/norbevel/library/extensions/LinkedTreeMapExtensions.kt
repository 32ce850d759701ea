/*
 * Rebuilds a Gson LinkedTreeMap with each key's first letter uppercased, e.g. "name" to "Name",
 * and drops empty keys.
 */
package novi.norbevel.library.extensions

import com.google.gson.internal.LinkedTreeMap

fun <V> LinkedTreeMap<String, V>.capitalizeFirstKeyLetter(): LinkedTreeMap<String, V> {
    val mutableMap = LinkedTreeMap<String, V>()
    forEach {
        if(it.key.isNullOrEmpty())
            return@forEach
        // Keys differing only in first-letter case become one entry, and the later one in
        // iteration order wins.
        mutableMap["${it.key.first().toString().uppercase()}${it.key.drop(1)}"] = it.value
    }
    return mutableMap
}
