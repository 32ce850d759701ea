package com.ixrerex.sdk.document

import java.io.Serializable

/** A document the user can scan for an ID credential. */
sealed interface IxrerexDocument : Serializable
