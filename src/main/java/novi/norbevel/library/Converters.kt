/*
 * Rewrites response JSON keys from PascalCase to camelCase at every depth by lower-casing each
 * key's first character. It also reshapes header maps into the name-to-values form the network
 * logger keeps.
 */
package novi.norbevel.library

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Turns a response text whose keys are PascalCase ("Code", "Message") into the camelCase keys the
 * models declare ("code", "message"), at every depth. Text that is not JSON is returned as is.
 */
fun byteArrayToStringConvertingPascal(): (String) -> String = { text ->
    try {
        // Example: {"Code":1,"Items":[{"Name":"x"}]} becomes {"code":1,"items":[{"name":"x"}]};
        // the output is Gson's compact form, so whitespace is not kept.
        toCamelKeys(JsonParser.parseString(text)).toString()
    } catch (e: Exception) {
        // Any failure, including malformed JSON, gives back the original text unchanged.
        text
    }
}

/**
 * Keys that become equal collide: with Code and code in one object, the later entry replaces the
 * earlier one.
 */
private fun toCamelKeys(element: JsonElement): JsonElement = when (element) {
    is JsonObject -> JsonObject().also { converted ->
        element.entrySet().forEach { (key, value) ->
            converted.add(key.replaceFirstChar { it.lowercaseChar() }, toCamelKeys(value))
        }
    }
    is JsonArray -> JsonArray().also { converted -> element.forEach { converted.add(toCamelKeys(it)) } }
    else -> element
}

/**
 * Request headers in the shape the network logger keeps them: each name with its values.
 */
fun Map<String, String>.toMutableCollection(): MutableMap<String, Collection<String>> =
    mapValuesTo(mutableMapOf()) { listOf(it.value) }
