/*
 * Pairs the physical and digital document type lists into one serializable value.
 */
package com.ixrerex.core.data.document

import com.ixrerex.core.data.digitaldocument.DigitalDocumentType
import java.io.Serializable

data class DocumentWrapper(
    val physicalDocuments: List<PhysicalDocumentType>,
    val digitalDocuments: List<DigitalDocumentType>
) : Serializable
