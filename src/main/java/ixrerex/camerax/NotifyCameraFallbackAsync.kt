/*
 * Forwards a fallback event to the manager's callback, doing nothing when none is set.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class NotifyCameraFallbackAsync(private val manager: CameraXManager) {

    suspend operator fun invoke() {
        manager.cameraCallback?.onCameraFallback()
    }
}
