/*
 * Holds the list of documents parsed from a JSON array and looks one up by its code.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.document.Document
import com.ixrerex.core.model.StaticModel
import ixrerex.core.mapNonNull
import org.json.JSONArray

@PersistWith("DocumentModel")
data class DocumentModel(
    val documents: List<Document> = emptyList()
) : StaticModel {

    /**
     * Returns the first document whose code equals the argument, or null if none matches.
     */
    @Synchronized
    fun findByCode(code: String): Document? {
        return documents.firstOrNull { it.code == code }
    }

    companion object {
        fun fromJson(jsonArray: JSONArray): DocumentModel {
            return DocumentModel(jsonArray.mapNonNull(DocumentJsonParser::fromJson))
        }
    }
}
