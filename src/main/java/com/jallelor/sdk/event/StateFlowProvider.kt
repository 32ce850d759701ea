/*
 * Implements FlowProvider with two message flows and three helper objects, each made once per
 * instance.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.FlowProvider
import com.jallelor.sdk.lifecycle.ActivationFlag
import com.jallelor.sdk.lifecycle.FloatSource
import com.jallelor.sdk.lifecycle.LazyTimestamp
import com.jallelor.sdk.utils.CameraMessage
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowProvider : FlowProvider {

    /**
     * Both flows start at CameraMessage.initial() and are separate objects, so updates to one
     * never reach the other.
     */
    override val primaryState: MutableStateFlow<CameraMessage> = MutableStateFlow(CameraMessage.initial())
    override val secondaryState: MutableStateFlow<CameraMessage> = MutableStateFlow(CameraMessage.initial())
    override val sessionHelper: ActivationFlag = ActivationFlag()
    override val storage: LazyTimestamp = LazyTimestamp()
    override val monitor: FloatSource = FloatSource()
}
