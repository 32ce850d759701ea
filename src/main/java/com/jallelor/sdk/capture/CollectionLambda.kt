package com.jallelor.sdk.capture

import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.events.Packet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun MachineSpec.collectFlow(flowSource: SessionInfo) {
    sharedFlow().emit(Packet.SendLuxData(flowSource))
}

private fun MachineSpec.launchCollection(scope: CoroutineScope, flowSource: SessionInfo) {
    // Returns at once; the Job is dropped, so only cancelling scope stops the emit.
    scope.launch { collectFlow(flowSource) }
}
