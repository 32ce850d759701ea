/*
 * Builds one physical document type from its settings JSON and finds its variants.
 */
package com.ixrerex.core.data.document

import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import ixrerex.core.DocumentTypeParser
import org.json.JSONObject
import java.io.Serializable

/**
 * A physical document type of a country with the variants (paper, plastic) it comes in.
 * Unknown type names give no [documentType].
 */
class PhysicalDocumentType(jsonObject: JSONObject) : DocumentType, Serializable {

    /**
     * Required: a missing idType throws JSONException.
     */
    override val type: String = jsonObject.getString("idType")
    val documentType: IxrerexDocumentType? = DocumentTypeParser(type)
    /**
     * A missing variants array gives an empty list; each element must be an object.
     */
    val variants: List<DocumentVariant> = jsonObject.optJSONArray("variants")?.let { array ->
        (0 until array.length()).map { DocumentVariant(array.getJSONObject(it)) }
    } ?: emptyList()

    /**
     * The first variant that matches, or null when none does.
     */
    fun getVariant(variant: IxrerexDocumentVariant): DocumentVariant? = variants.firstOrNull { it.variant == variant }

    /** Physical types sort by type name, ahead of every other kind of document type. */
    override fun compareTo(other: DocumentType): Int =
        if (other is PhysicalDocumentType) type.compareTo(other.type) else -1
}
