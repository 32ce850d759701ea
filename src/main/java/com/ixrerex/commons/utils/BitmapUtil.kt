/*
 * Turns camera frames and stored images into bitmaps, reshapes them, and writes them to or reads
 * them from files through cipher streams built from a session key. Decoded frames go through
 * cropRotateScale, which crops first and then either rotates at full size or scales and rotates in
 * one pass when a maxSize cap is given. Crop uses Bitmap.createBitmap, while rotate, scale,
 * scaleRotate and nv21ToBitmap copy pixels into ABGR buffers and let libyuv do the work. With
 * recycle left true, each transform recycles its input whenever it returns a different object, so
 * callers must not reuse the source bitmap afterwards.
 */
package com.ixrerex.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.frameCropRect
import com.ixrerex.commons.camera.frameRotationMatchesPreviewRotation
import com.ixrerex.commons.log.Log
import com.ixrerex.core.models.AuthorizationModel

import io.github.garvitia.libyuv.AbgrBuffer
import io.github.garvitia.libyuv.FilterMode
import io.github.garvitia.libyuv.Nv21Buffer
import io.github.garvitia.libyuv.RotateMode

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/**
 * WEBP_LOSSY exists only from Android R on, so older releases fall back to the deprecated WEBP
 * constant.
 */
internal val webpFormat = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
    Bitmap.CompressFormat.WEBP_LOSSY else @Suppress("Deprecation") Bitmap.CompressFormat.WEBP

/**
 * Applies a specified crop rectangle to high resolution camera frames.
 * If no crop rectangle is passed and centerCrop is set, the frame will at least be cropped to
 * the approximate size of the preview
 */
internal fun applyCropRectToHighResolutionFrame(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect?, centerCrop: Boolean = true, cropRect: Rect? = null): Bitmap {
    // the preview size and the raw frame size may have different aspect ratios, so the scaling factor
    // is calculated from the frame's width and the preview's width.
    val scaleFactor = (if (!frameRotationMatchesPreviewRotation(frame.metadata, cameraSettings)) frame.metadata.size.flip() else frame.metadata.size).width.toFloat() / cameraSettings.preview.width

    // decodeByteArray expects encoded image data, so frame.byteArray must hold a compressed
    // picture here rather than raw NV21. The scale factor above maps preview coordinates to frame
    // pixels: for example, a preview 1000 wide and a frame 4000 wide give 4, so a cropRect left of
    // 25 becomes 100.
    val bitmap = BitmapFactory.decodeByteArray(frame.byteArray, 0, frame.byteArray.size)

    //check if we have a crop rectangle
    if (cropRect != null) {
        // prepare scaling of the cropRectangle. If the scaleFactor equals 1f we can just take the original cropRect
        val scaledUpCropRect = if (scaleFactor == 1f) Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom) else Rect((cropRect.left * scaleFactor + 0.5f).toInt(), (cropRect.top * scaleFactor + 0.5f).toInt(), (cropRect.right * scaleFactor + 0.5f).toInt(), (cropRect.bottom * scaleFactor + 0.5f).toInt())
        // the scaled crop rectangle is applied after cropRotateScale
        return bitmap.cropRotateScale(frame.metadata, cameraSettings, extractionArea, true, true, null).crop(scaledUpCropRect)
    }
    // Without a cropRect, centerCrop chooses between a cropped and rotated bitmap and the decoded
    // bitmap returned unrotated and at full size.
    if (centerCrop) {
        // bring the frame to the preview's aspect ratio
        return bitmap.cropRotateScale(frame.metadata, cameraSettings, extractionArea, true, true, null)
    }

    // in case we don't have a specific rectangle to crop nor the need of bringing the frame to its actual aspect ratio,
    // we give back the bitmap we had before
    return bitmap
}

internal fun Bitmap.crop(roi: Rect, recycle: Boolean = true): Bitmap {
    val start = System.currentTimeMillis()

    // Negative left or top clamp to 0. A width or height that would end at or before 0 or run past
    // the edge becomes the rest of the bitmap from the clamped origin: roi 900..1200 on a
    // 1000-wide bitmap gives left 900 and width 100.
    val left = roi.left.coerceAtLeast(0)
    val top = roi.top.coerceAtLeast(0)
    val width = roi.width().takeIf { (it + left) > 0 && (it + left <= this.width) } ?: (this.width - left)
    val height = roi.height().takeIf { (it + top) > 0 && (it + top <= this.height) } ?: (this.height - top)
    val cropped = Bitmap.createBitmap(this, left, top, width, height)

    Log.v("BitmapUtil", "Cropping to ${cropped.width}x${cropped.height} took ${System.currentTimeMillis() - start} ms")

    // createBitmap may hand back the source itself when the region covers it unchanged, so the
    // identity check keeps the returned bitmap from being recycled.
    if (recycle && cropped != this) {
        this.recycle()
    }
    return cropped
}

internal fun Bitmap.cropRotateScale(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect? = null,
    centerCrop: Boolean = false,
    capture: Boolean = false,
    maxSize: Int? = null,
    recycle: Boolean = true
): Bitmap {
    // The crop runs before rotation, so the rectangle must be in the bitmap's unrotated
    // coordinates.
    val cropSize = frameCropRect(metadata, cameraSettings, extractionArea, centerCrop, capture)
    val rotationDegrees = metadata.rotation
    Log.v("BitmapUtil", "Cropping to $cropSize (${cropSize.width()}x${cropSize.height()}), rotating $rotationDegrees degrees, scaling to ${maxSize ?: "FULL"}")

    // Without maxSize the crop stays at full resolution. With it, scaling precedes rotation, so
    // libyuv rotates the smaller image.
    val processed = if (maxSize == null) {
        this.crop(cropSize, recycle).rotate(rotationDegrees, recycle)
    } else {
        // early scale & rotate
        this.crop(cropSize, recycle).let {
            // A square crop leaves both sides at maxSize. The size is in pre-rotation orientation,
            // and scaleRotate swaps it for 90 or 270 degrees.
            val dstSize = Size(maxSize, maxSize)
            // The aspect ratio is taken from the cropped bitmap, so the long side is capped at
            // maxSize, e.g. maxSize 1000 on a 4000x3000 crop gives 1000x750.
            if (it.width > it.height) {
                dstSize.height = (maxSize * (it.height.toFloat() / it.width.toFloat())).toInt()
            } else {
                dstSize.width = (maxSize * (it.width.toFloat() / it.height.toFloat())).toInt()
            }
            it.scaleRotate(rotationDegrees, dstSize, recycle)
        }
    }
    return processed
}

/**
 * NV21 holds width*height luma bytes plus half as many interleaved chroma bytes, so 640x480 needs
 * 460800 bytes. They are copied into a direct buffer in native order for libyuv, and the bitmap is
 * read out before both buffers are closed.
 */
internal fun nv21ToBitmap(nv21Bytes: ByteArray, width: Int, height: Int): Bitmap {
    val start = System.currentTimeMillis()
    val nv21NB = ByteBuffer.allocateDirect(nv21Bytes.size)
    nv21NB.order(ByteOrder.nativeOrder())
    nv21NB.put(nv21Bytes)
    nv21NB.position(0)
    val dstBuff = AbgrBuffer.Factory.allocate(width, height)
    val srcBuff = Nv21Buffer.Factory.wrap(buffer = nv21NB, width = width, height = height)
    srcBuff.convertTo(dstBuff)
    val frameBitmap =  dstBuff.asBitmap()
    srcBuff.close()
    dstBuff.close()
    Log.v("BitmapUtil", "Bitmap creation from byte array took ${System.currentTimeMillis() - start} ms")
    return frameBitmap
}

/**
 * The cipher comes from the session key with the raw file stream and wraps it before decoding
 * starts. Any exception is logged and null returned. Null also comes back when decodeStream cannot
 * decode the plaintext.
 */
internal fun readBitmap(imagePath: String, sessionKey: AuthorizationModel.SessionKey, options: BitmapFactory.Options? = null): Bitmap? {
    var cin: InputStream? = null
    var bmp: Bitmap? = null
    try {
        cin = FileInputStream(imagePath).let { CipherInputStream(it, sessionKey.decryptCipher(it)) }
        bmp = BitmapFactory.decodeStream(cin, null, options)
    } catch (e: Exception) {
        Log.printStackTrace(e)
    } finally {
        try {
            cin?.close()
        } catch (e: IOException) {
            Log.printStackTrace(e)
        }
    }
    return bmp
}

/**
 * For 90 and 270 the destination swaps sides, so 4000x3000 becomes 3000x4000. Only 0, 90, 180 and
 * 270 map to libyuv rotate modes.
 */
internal fun Bitmap.rotate(rotationDegrees: Int, recycle: Boolean = true): Bitmap {
    val start = System.currentTimeMillis()
    val srcBuff = AbgrBuffer.Factory.allocate(this.width, this.height)
    this.copyPixelsToBuffer(srcBuff.asBuffer())
    val dstBuff = AbgrBuffer.Factory.allocate(if (rotationDegrees == 0 || rotationDegrees == 180) this.width else this.height, if (rotationDegrees == 0 || rotationDegrees == 180) this.height else this.width)
    srcBuff.rotate(dstBuff, when(rotationDegrees) {
        90 -> RotateMode.ROTATE_90
        180 -> RotateMode.ROTATE_180
        270 -> RotateMode.ROTATE_270
        0 -> RotateMode.ROTATE_0
        else -> RotateMode.ROTATE_0
    })
    val rotated = dstBuff.asBitmap()
    srcBuff.close()
    dstBuff.close()
    Log.v("BitmapUtil", "Rotating by $rotationDegrees took ${System.currentTimeMillis() - start} ms")
    if (recycle && rotated != this) {
        this.recycle()
    }
    return rotated
}

/**
 * The bitmap is compressed straight into a cipher stream over the file, so only encrypted bytes
 * reach disk. Exceptions are logged, not thrown, so callers get no signal of failure. Quality
 * follows Bitmap.compress, from 0 to 100.
 */
internal fun saveBitmap(bitmap: Bitmap, file: File, compressFormat: Bitmap.CompressFormat, quality: Int, sessionKey: AuthorizationModel.SessionKey) {
    var cout: CipherOutputStream? = null
    try {
        cout = FileOutputStream(file).let { CipherOutputStream(it, sessionKey.encryptCipher(it)) }
        bitmap.compress(compressFormat, quality, cout)
        cout.flush()
    } catch (e: Exception) {
        Log.e("BitmapUtil", e)
    } finally {
        try {
            cout?.close()
        } catch (e: IOException) {
            Log.e("BitmapUtil", e)
        }
    }
}

/**
 * Bilinear scaling goes to exactly dstSize without keeping the aspect ratio, so callers size it
 * themselves as cropRotateScale does.
 */
internal fun Bitmap.scale(dstSize: Size, recycle: Boolean = true): Bitmap {
    val start = System.currentTimeMillis()
    val srcBuff = AbgrBuffer.Factory.allocate(this.width, this.height)
    this.copyPixelsToBuffer(srcBuff.asBuffer())
    val dstBuff = AbgrBuffer.Factory.allocate(dstSize.width, dstSize.height)
    srcBuff.scale(dstBuff, FilterMode.BILINEAR)
    val scaled = dstBuff.asBitmap()
    srcBuff.close()
    dstBuff.close()
    Log.v("BitmapUtil", "Scaling to $dstSize took ${System.currentTimeMillis() - start} ms")
    if (recycle && scaled != this) {
        this.recycle()
    }
    return scaled
}

/**
 * dstSize is the scaled size before rotation, so 1000x750 at 90 degrees comes out 750x1000.
 * Scaling first means libyuv rotates fewer pixels. All three buffers are closed only after the
 * result bitmap is taken.
 */
internal fun Bitmap.scaleRotate(rotationDegrees: Int, dstSize: Size, recycle: Boolean = true): Bitmap {
    val start = System.currentTimeMillis()
    val srcBuff = AbgrBuffer.Factory.allocate(this.width, this.height)
    this.copyPixelsToBuffer(srcBuff.asBuffer())
    val scaledBuff = AbgrBuffer.Factory.allocate(dstSize.width, dstSize.height)
    val rotatedBuff = AbgrBuffer.Factory.allocate(if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.width else dstSize.height, if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.height else dstSize.width)
    srcBuff.scale(scaledBuff, FilterMode.BILINEAR)
    scaledBuff.rotate(rotatedBuff, when (rotationDegrees) {
        90 -> RotateMode.ROTATE_90
        180 -> RotateMode.ROTATE_180
        270 -> RotateMode.ROTATE_270
        0 -> RotateMode.ROTATE_0
        else -> RotateMode.ROTATE_0
    })
    val scaledRotated = rotatedBuff.asBitmap()
    srcBuff.close()
    scaledBuff.close()
    rotatedBuff.close()
    Log.v("BitmapUtil", "Scaling to $dstSize / Rotating by $rotationDegrees took ${System.currentTimeMillis() - start} ms")
    if (recycle && scaledRotated != this) {
        this.recycle()
    }
    return scaledRotated
}
