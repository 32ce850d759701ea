package com.ixrerex.core.extraction.docfinder.classifier

/** The best label of each output head of the document classifier, keyed by head name. */
typealias MultiheadClassificationResult = Map<String, DocumentClassifierResultEntry>
