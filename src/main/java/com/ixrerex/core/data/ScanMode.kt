/*
 * Lists the ways a document part can be captured or extracted.
 */
package com.ixrerex.core.data

enum class ScanMode {
    PDF417, DOCFINDER, FACE_MANUAL, FACE_JALLELOR, MANUAL, NFC, FILE, WEB, IXREREX_LIVENESS
}
