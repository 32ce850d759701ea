/*
 * Tells which of the two model kinds a classifier runs.
 */
package com.ixrerex.core.extraction.docfinder.classifier

enum class ModelType {
    CORNER_DETECTION, CLASSIFICATION
}
