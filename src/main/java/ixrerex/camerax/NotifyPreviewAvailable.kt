/*
 * Hands the manager's camera settings to its callback, if set, once the preview is available.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class NotifyPreviewAvailable(val manager: CameraXManager) {

    suspend operator fun invoke() {
        manager.cameraCallback?.onPreviewAvailable(manager.cameraSettings)
    }

}
