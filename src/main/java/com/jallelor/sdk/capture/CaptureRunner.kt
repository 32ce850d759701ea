/*
 * Suspends while collecting the controller's camera flow, feeding frames to a CaptureCollector.
 */
package com.jallelor.sdk.capture

internal suspend fun CaptureController.collectFrames(): Unit {
    cameraFlow.collect(CaptureCollector(this@collectFrames))
}
