/*
 * Thin adapter that hands one JSON entry to the Document constructor.
 */
package com.ixrerex.core.models

import com.ixrerex.core.data.document.Document
import org.json.JSONObject

/** Parses one entry of the documents list. */
object DocumentJsonParser {
    fun fromJson(json: JSONObject): Document = Document(json)
}
