/*
 * Collects orientations and passes every received value to fail on the host preview as an
 * invalid-options exception.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.exception.InvalidOptionsException
import kotlinx.coroutines.flow.FlowCollector

class PortraitRequirement(private val host: CameraPreview): FlowCollector<Orientation> {
    /**
     * No orientation is accepted here; the exception message includes the received value.
     */
    override suspend fun emit(value: Orientation) =
        fail(host, InvalidOptionsException(host.context, "Liveness Assurance is currently only supported in portrait orientation (currently: $value)"))
}
