package com.ixrerex.core.extraction.result

/** A picture an extraction produced: the part (side) and the classifier of the picture. */
open class ExtractionResult(
    open val side: String,
    open val classifier: String = side,
    open val batchId: String? = null
)
