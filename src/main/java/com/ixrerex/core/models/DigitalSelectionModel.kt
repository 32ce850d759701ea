package com.ixrerex.core.models

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.digitaldocument.DigitalDocumentType
import java.io.Serializable

/** The country and digital identity type the user chose. */
data class DigitalSelectionModel(
    val country: Country,
    val digitalDocumentType: DigitalDocumentType
) : Serializable
