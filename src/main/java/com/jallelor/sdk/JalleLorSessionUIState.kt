/*
 * Pairs a session with its UI state as one module-internal value.
 */
package com.jallelor.sdk

internal data class JalleLorSessionUIState(
  val session: JalleLorSession,
  val state: JalleLorUIState
)
