/*
 * Wraps the core Controller for the app. Each call is passed straight to it, except that retry
 * checks the error first and isComplete asks every credential of the controller.
 */
package com.ixrerex.sdk.controller

import com.ixrerex.core.Controller
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.error.IxrerexError

/** Controls one session of the SDK. */
class IxrerexController internal constructor(internal val controller: Controller) {

    /** Starts the credential of the workflow that [credentialInfo] names. */
    fun start(credentialInfo: IxrerexCredentialInfo): IxrerexCredential = controller.startCredential(credentialInfo)

    /** Finishes the session once every credential is complete; the result comes to the controller interface. */
    fun finish() = controller.finish()

    fun cancel() = controller.cancel()

    /** Repeats what failed; only errors that say they are retryable can be retried. */
    fun retry(error: IxrerexError) {
        // A non-retryable error throws IllegalArgumentException naming its code, and the
        // controller is not asked to retry.
        require(error.isRetryable) { "Error ${error.code} is not retryable" }
        controller.retry()
    }

    val isComplete: Boolean
        get() = controller.credentials.all { it.isComplete }
}
