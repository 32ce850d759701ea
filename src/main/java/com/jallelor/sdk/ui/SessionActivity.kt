package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

class SessionActivity {

    /**
     * Suspends the caller until the controller's orientation flow accepts the value.
     */
    private suspend fun CoroutineScope.emitOrientation() {
        controller.orientation.emit(orientation)
    }
}
