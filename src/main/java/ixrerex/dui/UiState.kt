/*
 * IxrerexViewModel starts at START, moves to LOADING on start, and to UPLOAD when no credential is
 * left.
 */
package ixrerex.dui

/** What the default UI shows; each state leads to a screen (see the activity's state handler). */
enum class UiState {
    START, LOADING, GEO_CHECK, DOCUMENT_VARIANT, MRTD, DOCUMENT_SELECTION, COUNTRY_SELECTION,
    DOCUMENT_CAPTURE_METHOD, SCAN_READY, NFC_PROGRESS, NFC_SUCCESS, NFC_ERROR, NFC_REQUIREMENTS,
    NFC_TIMEOUT, NFC_RETRY, UPLOAD, SUPPORTED_DOCS, ID_REJECT
}
