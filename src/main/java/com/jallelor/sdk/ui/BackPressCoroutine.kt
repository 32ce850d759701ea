package com.jallelor.sdk.ui

import com.jallelor.sdk.events.SessionEvent

@Suppress("ClassName")
internal class BackPressCoroutine(private val host: SessionActivity){

  /**
   * Emits the back-press event on the controller's event flow
   */
  suspend fun run() {
    // Suspends until the event is accepted, so it runs off the main thread.
    SessionActivity.getController(host)!!.events.emit(SessionEvent.BackPressed)
  }
}
