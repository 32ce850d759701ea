/*
 * Kinds of physical document that an IxrerexPhysicalDocument names.
 */
package com.ixrerex.sdk.document

enum class IxrerexDocumentType {
    PASSPORT, VISA, DRIVING_LICENSE, IDENTITY_CARD
}
