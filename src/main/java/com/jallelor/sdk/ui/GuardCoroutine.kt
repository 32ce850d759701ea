package com.jallelor.sdk.ui

import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.camera.CameraConfig
import com.jallelor.sdk.utils.CameraMessage
import kotlinx.coroutines.delay

/**
 * While the owner's job stays active, waits 300 ms and then hands the message built from the
 * owner's config to the controller's camera config.
 */
internal suspend fun pollLoop(owner: SessionActivity) {
    // Checked only before each wait, so a cancellation during the delay or the hand-off still lets
    // the current pass finish.
    while (owner.job.isActive) {
        // Paces the loop at roughly one hand-off every 300 ms.
        delay(300)
        val cfg: CameraConfig = owner.controller.config
        val intentExtra = owner.config
        val message: CameraMessage = CameraPreviewView.getMocapDataBySecond(intentExtra)
        cfg.toPair(message)
    }
}
