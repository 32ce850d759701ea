package com.jallelor.sdk.ui

import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.config.CameraConfig
import com.jallelor.sdk.utils.CameraMessage
import kotlinx.coroutines.delay

/**
 * While the owner's job stays active, waits 300 ms and then hands the message built from the
 * owner's config to the controller's camera config.
 */
internal suspend fun pollLoop(owner: SessionActivity) {
    // Checked only before each wait, so a cancellation during the delay or the hand-off still lets
    // the current pass finish.
    while (SessionActivity.getJob(owner)!!.isActive) {
        // Paces the loop at roughly one hand-off every 300 ms.
        delay(300)
        val cfg: CameraConfig = SessionActivity.getController(owner)!!.config
        // The preview's frame rate of the last second goes to the session's camera config.
        val message: CameraMessage = SessionActivity.getConfig(owner)!!.getFrameMessage()
        cfg.emit(message)
    }
}
