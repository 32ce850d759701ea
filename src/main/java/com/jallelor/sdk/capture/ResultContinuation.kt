package com.jallelor.sdk.capture

/**
 * All three arguments are null; awaitResult's value is returned as is.
 */
private suspend fun MachineSpec.continueResult(): Any? = awaitResult(null, null, null)
