package com.ixrerex.defaultui.view

import com.ixrerex.core.data.country.Country

/** A row of the supported documents list: a country (view type 1) or one of its documents (2). */
data class SupportedDocumentsItem(
    val viewType: Int,
    val country: Country,
    val document: String = ""
)
