package com.jallelor.sdk.ui

// Publishes the configured preview size to the controller's size flow.
internal suspend fun SessionActivity.emitPreviewSize() {
        // emit suspends until the size flow accepts the value, so this waits.
        SessionActivity.getController(this)!!.previewSize.emit(SessionActivity.getConfig(this)!!.getPreviewSize())
    }
