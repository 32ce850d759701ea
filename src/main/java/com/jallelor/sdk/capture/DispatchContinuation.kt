package com.jallelor.sdk.capture

/**
 * Suspends until suspendDispatch returns; its result passes through untyped.
 */
private suspend fun MachineSpec.continueDispatch(): Any? = suspendDispatch()
