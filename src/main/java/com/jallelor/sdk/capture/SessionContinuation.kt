package com.jallelor.sdk.capture

/**
 * Suspends until awaitSession returns; its result passes through untyped.
 */
private suspend fun MachineSpec.continueSession(): Any? = awaitSession()
