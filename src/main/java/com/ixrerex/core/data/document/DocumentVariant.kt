/*
 * Describes one document variant as its parts plus a format, built directly or from JSON. From
 * JSON, parts default to empty and format to NONE. Lookups by credential part use the first part
 * whose side matches.
 */
package com.ixrerex.core.data.document

import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.Serializable
import ixrerex.core.DocumentPartParser
import ixrerex.core.mapNonNull
import org.json.JSONObject

class DocumentVariant(
    val variant: IxrerexDocumentVariant,
    val parts: List<DocumentPart>,
    val format: DocumentFormat
) : Serializable {

    constructor(jsonObject: JSONObject) : this(
        IxrerexDocumentVariant.valueOf(jsonObject.getString("variant")),
        jsonObject.optJSONArray("parts")?.mapNonNull(DocumentPartParser)
            ?: emptyList(),
        DocumentFormat.valueOf(jsonObject.optString("format", "NONE"))
    )

    /**
     * Throws IllegalArgumentException when no part matches. Calling hasPart first avoids this.
     */
    fun getPart(credentialPart: IxrerexCredentialPart): DocumentPart {
        return parts.firstOrNull { it.side == credentialPart }
            ?: throw IllegalArgumentException("Could not find $credentialPart")
    }


    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean {
        return parts.any { it.side == credentialPart }
    }
}
