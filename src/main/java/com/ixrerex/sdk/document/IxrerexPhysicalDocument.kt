package com.ixrerex.sdk.document

/** A physical document (card, passport) of a country, scanned with the camera. */
data class IxrerexPhysicalDocument(
    val country: String,
    val type: IxrerexDocumentType,
    val variant: IxrerexDocumentVariant
) : IxrerexDocument
