package com.jallelor.sdk.ui

internal class SessionActivity {

    /**
     * Suspend function because emitting the rotation counter may wait for collectors.
     */
    private suspend fun emitFlowState() {

        controller.rotation.emit(counter)

    }

}
