/*
 * Public scan modes; keep names in step with the internal ScanMode.
 */
package com.ixrerex.sdk.enums

/** How a scan part acquires its data; mirrors the internal ScanMode names. */
enum class IxrerexScanMode {
    MANUAL, DOCFINDER, BARCODE, FACE_MANUAL, FACE_JALLELOR, NFC, FILE, WEB, LIVENESS
}
