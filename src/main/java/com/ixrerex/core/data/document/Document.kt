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
     * Compares the code against the other object itself, so this only returns true when other
     * equals the code string, never for another Document.
     */
    override fun equals(other: Any?): Boolean {
        return code == other
    }

    override fun hashCode(): Int {
        // Identity hash, so two Documents with the same code still hash differently.
        return System.identityHashCode(this)
    }

    override fun compareTo(other: Document): Int {
        return code.compareTo(other.code)
    }
}
