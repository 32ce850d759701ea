/*
 * Callback that reports whether a request succeeded, as a Boolean.
 */
package norbevel.novi.betrequestmodule.ui.models

interface SuccessCallback {
    fun successRequest(success: Boolean)
}
