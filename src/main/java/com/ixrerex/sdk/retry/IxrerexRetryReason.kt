package com.ixrerex.sdk.retry

import java.io.Serializable

/** Why a scan part asks to be retried, with the message to show. */
data class IxrerexRetryReason(val code: Int, val message: String) : Serializable
