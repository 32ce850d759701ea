/*
 * Reports whether the marker's provider has a camera for the selector. It returns false when there
 * is no provider and throws ClassCastException when the marker is not a CameraXProvider.
 */
package ixrerex.camerax

import androidx.camera.core.CameraSelector

object CameraProviderUtils {

    fun hasCameraFor(marker: CameraXMarker, cameraSelector: CameraSelector): Boolean {
        return (marker as CameraXProvider).provider?.hasCamera(cameraSelector) ?: false
    }

}
