/*
 * Builds a digital document type from JSON with a required type, a title that defaults to empty,
 * and parts read through DigitalDocumentPartParser. It sorts among DocumentType values by
 * collating the type string.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.data.document.DocumentType
import java.io.Serializable
import java.text.Collator
import ixrerex.core.DigitalDocumentPartParser
import ixrerex.core.mapNonNull
import org.json.JSONObject

class DigitalDocumentType(jsonObject: JSONObject) :
    DocumentType,
    Serializable {

    override val type: String
    val title: String
    val parts: List<DigitalDocumentPart>

    init {
        type = jsonObject.getString("type")
        title = jsonObject.optString("title", "")

        val parts = jsonObject.optJSONArray("parts")
        // A missing parts array gives an empty list rather than an error.
        this.parts = if (parts != null)
            parts.mapNonNull(DigitalDocumentPartParser)
        else
            emptyList()

    }

    override fun compareTo(other: DocumentType): Int {
        // Against any non-digital DocumentType this returns -1, so from this side a digital type
        // always sorts first.
        return if (other is DigitalDocumentType) {
            Collator.getInstance().getCollationKey(type)
                .compareTo(Collator.getInstance().getCollationKey(other.type))
        } else -1
    }
}
