/*
 * Invoking it from a suspending context calls start on the owner's nativeStreamer.
 */
package com.jallelor.sdk.capture

import kotlinx.coroutines.CoroutineScope

internal class SessionCoroutine(private val owner: SessionScope) {
  suspend operator fun invoke(scope: CoroutineScope?) {
    owner.nativeStreamer.start()
  }
}
