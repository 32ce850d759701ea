package com.ixrerex.sdk.document

/** A digital identity of a country, verified on the web. */
data class IxrerexDigitalDocument(val country: String, val type: String) : IxrerexDocument
