/*
 * Scan part for a document, carrying its country and document type and handing a fresh
 * DocumentScanPartData to ScanPartModel.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.document.Document
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import ixrerex.core.DocumentScanPartData

@PersistWith("DocumentScanPartModel")
class DocumentScanPartModel(
    credentialPart: IxrerexCredentialPart,
    mode: ScanMode,
    val country: String,
    val type: Document
) : ScanPartModel(credentialPart, mode, DocumentScanPartData())
