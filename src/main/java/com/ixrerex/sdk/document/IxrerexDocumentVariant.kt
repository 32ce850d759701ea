/*
 * Whether a physical document is paper or plastic; part of IxrerexPhysicalDocument.
 */
package com.ixrerex.sdk.document

enum class IxrerexDocumentVariant {
    PAPER, PLASTIC
}
