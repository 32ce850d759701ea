/*
 * Implements FlowStateSource with one message flow and one ActivationFlag, each created once per
 * instance.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.FlowStateSource
import com.jallelor.sdk.lifecycle.ActivationFlag
import com.jallelor.sdk.utils.CameraMessage
import kotlinx.coroutines.flow.MutableStateFlow

internal class FlowStateProvider : FlowStateSource {

    /**
     * Collectors get CameraMessage.initial() before any update.
     */
    override val flowState: MutableStateFlow<CameraMessage> = MutableStateFlow(CameraMessage.initial())

    override val helper: ActivationFlag = ActivationFlag()
}
