/*
 * Wraps a possibly null CameraX camera and forwards torch switching and the flash-state read to a
 * TorchController built from it.
 */
package ixrerex.camerax

import androidx.camera.core.Camera
import java.util.concurrent.Executor

/** The CameraX camera a manager bound, with its torch. */
class CameraBinding(val camera: Camera?) : CameraHandle {
    private val torch = TorchController(camera)

    val isFlashOn: Boolean
        get() = torch.torchEnabled

    fun setTorch(enable: Boolean, executor: Executor) = torch.enableTorch(enable, executor)
}
