/*
 * Handles one frame: acquires the client's processing semaphore, processes the current frame with
 * its camera settings and extraction area, then ticks the frame-rate observer.
 */
package ixrerex.core

import com.ixrerex.core.extraction.ExtractionClient

internal class ExtractionProcessor(private val client: ExtractionClient) {

    suspend fun run() {
        client.processingSemaphore.acquire()
        client.process(client.currentFrame, client.cameraSettings, client.extractionArea)
        client.frameRateObserver?.doFrame()
    }

}
