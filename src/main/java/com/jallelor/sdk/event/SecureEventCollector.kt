/*
 * Relays listener callbacks to the event holder reached through the collector's dispatch: a pause
 * marks its pause flag, and each camera message is emitted on its messages flow, suspending until
 * emit returns.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.lifecycle.ActivationFlag
import com.jallelor.sdk.listener.EventListener
import com.jallelor.sdk.utils.CameraMessage

class SecureEventCollector internal constructor(private val locator: TelemetryCollector) : EventListener {

    override fun onPause() {
        ActivationFlag.mark(locator.dispatch().eventHolder().pauseFlag())
    }

    override suspend fun updateMessage(m: CameraMessage) {
        locator.dispatch().eventHolder().messages().emit(m)
    }

}
