/*
 * Shared by document kinds so that mixed lists of them can be sorted.
 */
package com.ixrerex.core.data.document

/** A kind of document a country issues; type is the server's name for it. */
interface DocumentType : Comparable<DocumentType> {
    val type: String
}
