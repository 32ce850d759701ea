/*
 * Runs after the camera provider finishes starting and does nothing on failure. On success it
 * picks a lens index, where 0 is front and 1 is back, binds the use cases and sets up the preview.
 * It then starts the preview unless paused and turns the flash on if supported and requested.
 */
package ixrerex.camerax

import androidx.camera.core.CameraSelector
import com.ixrerex.camerax.CameraXManager

class InitCallback(
    val manager: CameraXManager
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // Front is used when requested and present, then back, then front as a last resort;
            // for example, isFrontFacing true with no front camera gives 1.
            val cameraSelector = when {
                manager.isFrontFacing && CameraProviderUtils.hasCameraFor(
                    manager.cameraProvider,
                    CameraSelector.DEFAULT_FRONT_CAMERA
                ) -> 0
                CameraProviderUtils.hasCameraFor(
                    manager.cameraProvider,
                    CameraSelector.DEFAULT_BACK_CAMERA
                ) -> 1
                CameraProviderUtils.hasCameraFor(
                    manager.cameraProvider,
                    CameraSelector.DEFAULT_FRONT_CAMERA
                ) -> 0
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            // Use cases are bound before the preview is set up and started.
            manager.bindUseCases(cameraSelector)
            manager.initPreview(cameraSelector)
            if (!manager.isPausePreview) {
                manager.startPreview()
            }
            if (manager.isFlashSupported && manager.enableFlashOnStart) {
                manager.setFlash(true)
            }
        }
    }

}
