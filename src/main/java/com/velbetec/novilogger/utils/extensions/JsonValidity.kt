/*
 * Reports whether a string parses as a JSON object or, failing that, as a JSON array.
 */
package com.velbetec.novilogger.utils.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun String.isValidJson(): Boolean {
    try {
        JSONObject(this)
    } catch (ex: JSONException) {
        try {
            JSONArray(this)
        } catch (ex1: JSONException) {
            return false
        }
    }
    return true
}
