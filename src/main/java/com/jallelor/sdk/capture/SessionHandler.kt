/*
 * Serves as a LogEntry callback that hands each entry straight to the owner's
 * nativeStreamer.onStateChanged.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.logging.LogEntry

internal class SessionHandler(private val owner: SessionScope) : (LogEntry) -> Unit {
  override operator fun invoke(entry: LogEntry) {
    owner.nativeStreamer.onStateChanged(entry)
  }
}
