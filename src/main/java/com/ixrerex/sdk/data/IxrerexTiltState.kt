package com.ixrerex.sdk.data

/** Current and target angle while a document is tilted. */
data class IxrerexTiltState(val currentAngle: Int, val targetAngle: Int)
