package com.ixrerex.core.models

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.document.DocumentVariant
import com.ixrerex.core.data.document.PhysicalDocumentType
import java.io.Serializable

/** The country, document type and variant the user chose. */
data class PhysicalSelectionModel(
    val country: Country,
    val documentType: PhysicalDocumentType,
    val variant: DocumentVariant
) : Serializable
