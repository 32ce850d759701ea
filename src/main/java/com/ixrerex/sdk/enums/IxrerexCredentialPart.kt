/*
 * Renaming a constant breaks the server JSON matching noted below.
 */
package com.ixrerex.sdk.enums

/** Parts of a credential; the names are matched against the server's JSON. */
enum class IxrerexCredentialPart {
    FRONT, BACK, MULTIPART, NFC, FACE, DOCUMENT, DIGITAL
}
