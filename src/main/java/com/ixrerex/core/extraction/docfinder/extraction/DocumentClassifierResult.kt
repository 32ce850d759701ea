/*
 * Turns the classifier's per-head results into country, type and side strings.
 */
package com.ixrerex.core.extraction.docfinder.extraction

import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier
import com.ixrerex.core.extraction.docfinder.classifier.MultiheadClassificationResult
import java.io.Serializable

/** What the document classifier recognised: the country, the document type and the side. */
data class DocumentClassifierResult(val country: String, val type: String, val side: String) : Serializable

/**
 * A head missing from the map leaves its field empty rather than failing.
 */
fun MultiheadClassificationResult.asDocumentClassifierResult() = DocumentClassifierResult(
    this[DocumentClassifier.KEY_COUNTRY]?.label ?: "",
    this[DocumentClassifier.KEY_TYPE]?.label ?: "",
    this[DocumentClassifier.KEY_SIDE]?.label ?: ""
)
