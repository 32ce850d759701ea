/*
 * Reads string values from a JSONObject, either requiring one or returning null; a value that is
 * missing or is not a string counts as absent, so a number is never turned into text.
 */
package com.jallelor.sdk.utils

import org.json.JSONObject

/** Reads values of a parsed JSON object. */
object JsonUtils {

    @JvmStatic
    fun getString(json: JSONObject, key: String): String =
        json.opt(key) as? String ?: throw IllegalArgumentException("Missing string value: $key")

    @JvmStatic
    fun optStringOrNull(json: JSONObject, key: String): String? = json.opt(key) as? String
}
