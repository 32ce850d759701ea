package com.ixrerex.sdk.result

import com.ixrerex.sdk.error.IxrerexError
import java.io.Serializable

/**
 * Outcome of an SDK session: the account and workflow execution the server filed it under, or
 * the error that ended it.
 */
class IxrerexResult(
    val accountId: String?,
    val workflowExecutionId: String?,
    val isSuccess: Boolean,
    val error: IxrerexError? = null,
    val credentialResults: List<IxrerexCredentialResult> = emptyList()
) : Serializable
