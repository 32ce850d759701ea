/*
 * Runnable that restarts a Camera1Manager preview with the stored surface, size, facing and
 * rotation. Under the manager's lock it tells the callback that the preview stops, sets the camera
 * up again, and restarts the preview unless the manager is paused.
 */
package ixrerex.core

import android.graphics.SurfaceTexture
import com.ixrerex.commons.camera.Camera1Manager

class PreviewRestartTask(
    private val cameraManager: Camera1Manager,
    private val surfaceTexture: SurfaceTexture,
    private val width: Int,
    private val height: Int,
    private val frontFacing: Boolean,
    private val rotation: Int
) : Runnable {
    override fun run() {
        // Holding the lock keeps these steps from interleaving with other code synchronized on the
        // same lock.
        synchronized(cameraManager.lock) {
            val camera = cameraManager.camera
            cameraManager.cameraCallback?.onStopPreview()
            cameraManager.setupCamera(surfaceTexture, width, height, frontFacing, rotation)
            if (!cameraManager.isPausePreview) {
                cameraManager.startPreview()
            }
        }
    }
}
