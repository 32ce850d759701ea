/*
 * Switches the camera torch and caches the state that results. With no camera or flash unit, the
 * cache is set to off and nothing is requested. Otherwise CameraX is asked to switch the torch,
 * and once that request completes, the listener reads the camera's real torch state into
 * torchEnabled on the given executor.
 */
package ixrerex.camerax

import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.log.Log
import java.util.concurrent.Executor

class TorchController(val camera: Camera?) : TorchControl {

    private var isEnabledInt: Boolean = false
    val torchEnabled: Boolean
        get() = isEnabledInt

    override fun enableTorch(enable: Boolean, executor: Executor) {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo == null || !cameraInfo.hasFlashUnit()) {
            isEnabledInt = false
            return
        }

        val future = camera?.cameraControl?.enableTorch(enable)
        future?.addListener(
            { updateTorchState(future, this) },
            executor
        )
    }

    private fun updateTorchState(future: ListenableFuture<Void>?, torchController: TorchController) {
        try {
            // get() raises the request's failure, which is only logged; the state below is still
            // read from the camera, so the cache follows the hardware even after a failed request.
            future?.get()
        } catch (e: Exception) {
            Log.d("DefaultCameraX", e)
        }
        val torchState = torchController.camera?.cameraInfo?.torchState?.value
        // A null torch state counts as off.
        torchController.isEnabledInt = torchState == TorchState.ON
    }

}
