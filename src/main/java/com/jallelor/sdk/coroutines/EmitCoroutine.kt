package com.jallelor.sdk.coroutines

import com.jallelor.sdk.events.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits [Screen.Idle] to the host's event flow.
 */
internal class EmitCoroutine(
  private val host: SessionController
) {
  /**
   * The scope argument goes unused; emit suspends the caller until the host's flow accepts the
   * value, per its buffering.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    host.events.flow.emit(Screen.Idle)
  }
}
