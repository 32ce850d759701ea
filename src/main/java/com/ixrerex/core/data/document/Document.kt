package com.ixrerex.core.data.document

import java.io.Serializable
import org.json.JSONObject

class Document(jsonObject: JSONObject) : Comparable<Document>, Serializable {

    val code: String
    val name: String
    val maxPages: Int

    init {
        code = jsonObject.getString("code")
        name = jsonObject.getString("name")
        // Defaults to 30 pages when the key is absent.
        maxPages = jsonObject.optInt("maxPages", 30)
    }


    /**
     * Two Documents are equal when their codes are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Document && code == other.code
    }

    override fun hashCode(): Int {
        // Hash of the code, so two Documents with the same code hash the same.
        return code.hashCode()
    }

    override fun compareTo(other: Document): Int {
        return code.compareTo(other.code)
    }
}
