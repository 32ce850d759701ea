package ixrerex.core

import java.io.Serializable

/**
 * Serializable pair of a display label and a reason detail code, compared by both fields.
 */
data class RejectReasonDetail(val label: String, val reasonDetailCode: String) : Serializable
