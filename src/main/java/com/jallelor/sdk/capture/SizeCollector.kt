package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.core.ConfigSnapshot
import kotlinx.coroutines.flow.FlowCollector

class SizeCollector(private val controller: CameraPreview): FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        // The size is stored before dispatching, so the configuration update sees the new value;
        // when no configuration is active, only the size changes.
        controller.updateSize(value)
        // Pass the new size on to the active configuration, if there is one
        controller.currentConfig()?.let { config ->
            ConfigSnapshot.dispatch(
                arrayOf<Any?>(config, controller.configTarget()),
                -507603777,
                507603780,
                System.identityHashCode(config)
            )
        }
    }
}
