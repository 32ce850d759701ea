/*
 * Wraps the platform detector to find one face. It prepares an even-width RGB_565 frame, runs the
 * search, and builds a FaceFeature from the face's eye midpoint and eye distance.
 */
package com.jallelor.sdk.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import com.jallelor.sdk.face.model.FaceFeature

/**
 * Finds the most prominent face of a frame with the platform's face detector, which takes
 * RGB_565 bitmaps of even width.
 */
internal class FaceDetector {

    fun detect(bitmap: Bitmap): FaceFeature? {
        // Clearing the low bit rounds the width down to even, so 641 becomes 640; the height is
        // kept.
        val width = bitmap.width and 1.inv()
        if (width < 2 || bitmap.height < 2) return null
        // The bitmap is reused only when it is already RGB_565 with even width. Otherwise the
        // right column is cropped off and the rest is copied as RGB_565.
        val frame = if (bitmap.config == Bitmap.Config.RGB_565 && width == bitmap.width) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<android.media.FaceDetector.Face>(1)
        // A new detector is built for each call, sized to this frame and limited to one face.
        val found = android.media.FaceDetector(width, frame.height, 1).findFaces(frame, faces)
        val face = faces[0]
        if (found < 1 || face == null) return null
        val middle = PointF()
        face.getMidPoint(middle)
        // The face spans about two eye distances across and a little more down.
        val eyes = face.eyesDistance()
        // Midpoint (100, 120) and eye distance 20 give left 80, top 100, right 120, bottom 148.
        val bounds = RectF(middle.x - eyes, middle.y - eyes, middle.x + eyes, middle.y + eyes * 1.4f)
        return FaceFeature(bounds, face.confidence().toDouble())
    }
}
