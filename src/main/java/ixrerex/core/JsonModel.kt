/*
 * Reads name, file, key and iv into a ModelFactory, with name becoming label; getString throws
 * JSONException when any of them is missing.
 */
package ixrerex.core

import org.json.JSONObject

/** Parses the entries of the preload configuration. */
object JsonModel {
    fun fromJson(json: JSONObject): ModelFactory = ModelFactory(
        json.getString("name"),
        json.getString("file"),
        json.getString("key"),
        json.getString("iv")
    )
}
