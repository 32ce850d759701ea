/*
 * Enumerates the document sizes, plus NONE for documents without one.
 */
package com.ixrerex.core.data.document

/** Physical format of a document (ISO/IEC 7810 sizes). */
enum class DocumentFormat {
    NONE, ID1, ID2, ID3
}
