/*
 * Sets up the process-wide CameraX provider with the default Camera2 config, logging at DEBUG when
 * getDeviceUtil reports a debug context and ERROR otherwise, then fetches the provider
 * asynchronously. When the future completes, its listener runs on the main thread, stores the
 * result in provider and reports to the callback. provider stays null until then, and after a
 * failed fetch.
 */
package ixrerex.camerax

import android.content.Context
import android.util.Log.DEBUG
import android.util.Log.ERROR
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.getDeviceUtil

class CameraXProvider : CameraXMarker {

    var provider: ProcessCameraProvider? = null

    private fun onProviderFuture(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, callback: InitCallback) {
        try {
            provider = cameraProviderFuture.get()
        } catch (e: Exception) {
            Log.d("DefaultCameraXProvider", e)
            provider = null
        }
        // The callback gets true only when get returned a provider without throwing.
        callback.invoke(provider != null)
    }

    fun initialize(context: Context, callback: InitCallback) {
        val loggingLevel = if (getDeviceUtil().isDebug(context)) {
            DEBUG
        } else {
            ERROR
        }

        // A failed configuration is only logged, so getInstance below still runs.
        try {
            ProcessCameraProvider.configureInstance(
                CameraXConfig.Builder
                    .fromConfig(Camera2Config.defaultConfig())
                    .setMinimumLoggingLevel(loggingLevel)
                    .build()
            )
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            onProviderFuture(cameraProviderFuture, callback)
        }, ContextCompat.getMainExecutor(context))
    }
}
