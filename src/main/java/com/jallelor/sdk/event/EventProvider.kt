/*
 * Builds one concrete object for each of the seven ComponentProvider properties, once, when the
 * instance is constructed, so every read of a property returns that same object.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.provider.CameraStateSource
import com.jallelor.sdk.provider.CaseProvider
import com.jallelor.sdk.provider.ComponentProvider
import com.jallelor.sdk.provider.FlowStateSource
import com.jallelor.sdk.provider.FrameState
import com.jallelor.sdk.provider.ProviderApi
import com.jallelor.sdk.provider.StateProvider

/**
 * The internal constructor lets only code in this module create instances.
 */
class EventProvider internal constructor() : ComponentProvider {
    override val intResult: FlowStateSource = FlowStateProvider()
    override val forResult: ProviderApi = StateFlowProvider()
    override val newResult: FrameState = TrackerProvider()
    override val ifResult: CameraStateSource = CameraStateProvider()
    override val caseResult: StateProvider = ByteStateProvider()
    override val elseResult: CaseProvider = CaseStateProvider()
    /**
     * With no declared type, this property's type is inferred as IntHolderProvider, which must
     * match or narrow the interface's declared type.
     */
    override val doResult = IntHolderProvider()
}
