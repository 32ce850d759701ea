package com.jallelor.sdk.capture

/**
 * Suspends until suspendStep returns; its result passes through untyped.
 */
private suspend fun MachineSpec.continueStep(): Any? = suspendStep()
