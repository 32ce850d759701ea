/*
 * IxrerexViewModel sets it next to uiState; it starts at LOADING.
 */
package ixrerex.dui

/** The screen of the default UI the user sees now. */
enum class ScreenState {
    LOADING, METHOD_SELECTION, SCAN, REJECT, FACE_RETRY, RESULT
}
