/*
 * Decodes the frame's bytes with nv21ToBitmap at the width and height in the frame metadata, then
 * hands that bitmap to cropRotateScale with the metadata, camera settings and crop rect.
 */
package ixrerex.df

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap

internal suspend fun convertFrameToBitmap(
    frame: Frame, camSettings: CameraSettings, crop: Rect
): Bitmap {

    val yuv = nv21ToBitmap(frame.byteArray, frame.metadata.size.width, frame.metadata.size.height)

    // crop is passed by position after the named arguments, and the final flag is always true
    // here.
    val transformed = yuv.cropRotateScale(
        metadata = frame.metadata,
        cameraSettings = camSettings,
        crop,
        true
    )

    return transformed
}
