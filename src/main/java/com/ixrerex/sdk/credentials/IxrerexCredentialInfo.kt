package com.ixrerex.sdk.credentials

import java.io.Serializable

/** A credential the workflow asks for. */
data class IxrerexCredentialInfo(val id: String, val category: IxrerexCredentialCategory) : Serializable
