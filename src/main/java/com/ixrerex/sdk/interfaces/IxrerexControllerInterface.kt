/*
 * Callbacks an app implements to follow a session. onInitialized lists credential infos and the
 * startable credentials, onFinished carries an IxrerexResult, and onError carries an IxrerexError.
 */
package com.ixrerex.sdk.interfaces

import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult

/** Events of an SDK session. */
interface IxrerexControllerInterface {
    /** The workflow's credentials are known; [credentials] are the ones ready to be started. */
    fun onInitialized(credentialInfos: List<IxrerexCredentialInfo>, credentials: List<IxrerexCredential>)
    fun onFinished(result: IxrerexResult)
    fun onError(error: IxrerexError)
}
