/*
 * Glide transformation that scales a bitmap to cover the target size and anchors it at the left,
 * either centring it or keeping its top depending on a flag. The flag also goes into the cache key
 * and into equality, so Glide keeps the two variants apart.
 */
package norbevel.novi.sportsbook.ui.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scales the image to fill the target and keeps its left edge, cropping what sticks out on the
 * right (a slide image whose text sits on the left). Promotion images keep their top edge as
 * well; the others are centred vertically.
 */
open class CustomCropLeft(private val promotionImage: Boolean = false) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        // Taking the larger ratio makes the image cover both sides: 400x200 into 300x300 gives
        // max(0.75, 1.5) = 1.5, a 600x300 image whose right 300 pixels fall outside.
        val scale = max(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        // For 100x400 into 200x200 the scale is 2, the image is 800 tall and dy = (200 - 800) / 2
        // = -300 centres it; promotion images keep dy at 0 and lose only the bottom.
        val dy = if (promotionImage) 0f else (outHeight - toTransform.height * scale) / 2f
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(0f, dy)
        }
        // Taken from Glide's pool to reuse memory; a source without a config falls back to
        // ARGB_8888.
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Class name plus flag, so CasinoCustomCropLeft and each flag value get their own cached
        // result.
        messageDigest.update("${javaClass.name}.$promotionImage".toByteArray())
    }

    /**
     * Glide compares transformations when it matches cached requests, so equals and hashCode use
     * the same class-and-flag pair as the disk key.
     */
    override fun equals(other: Any?) = other is CustomCropLeft && other.javaClass == javaClass &&
        other.promotionImage == promotionImage

    override fun hashCode() = javaClass.name.hashCode() * 31 + promotionImage.hashCode()
}

/**
 * The casino carousel crop: filled, left edge kept, centred vertically.
 */
class CasinoCustomCropLeft : CustomCropLeft(promotionImage = false)
