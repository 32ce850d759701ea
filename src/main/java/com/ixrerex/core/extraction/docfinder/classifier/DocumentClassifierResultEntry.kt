/*
 * One classifier label, its confidence, and whether it cleared the threshold.
 */
package com.ixrerex.core.extraction.docfinder.classifier

data class DocumentClassifierResultEntry(
        val label: String,
        val confidence: Float,
        val aboveThreshold: Boolean
)
