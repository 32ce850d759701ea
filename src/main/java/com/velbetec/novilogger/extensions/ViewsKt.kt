/*
 * These extensions apply colour resources through ContextCompat and swap a view for a blurred copy
 * of itself. blur takes a bitmap of this view, blurs it with radius 10 through RenderScript, makes
 * it the target's background, then shows the target and hides this view. unblur only reverses the
 * visibility.
 */
package com.velbetec.novilogger.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.renderscript.RenderScript
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.velbetec.novilogger.utils.ImageHelper
import com.velbetec.novilogger.utils.RSBlurProcessor

/**
 * SRC_IN keeps the image's alpha but replaces its colour, so transparent pixels stay transparent.
 */
fun ImageView.setDrawableTintColor(@ColorRes color: Int) =
    this.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)

fun TextView.setCompatTextColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

/**
 * If async is true the swap happens in the callback that receives the blurred bitmap. Otherwise
 * the blur runs on the calling thread.
 */
fun View.blur(targetView: View, async: Boolean = true) {
    // Each call creates a new RenderScript context.
    val script = RenderScript.create(context)
    val processor = RSBlurProcessor(script)

    if (async) {
        processor.blurAsync(ImageHelper.getBitmap(this), 10f) {
            targetView.background = BitmapDrawable(resources, it)
            targetView.visibility = View.VISIBLE
            // INVISIBLE keeps this view's layout space, so the target can overlay it without any
            // shift in layout.
            this.visibility = View.INVISIBLE
        }
    } else {
        targetView.background =
            BitmapDrawable(resources, processor.blur(ImageHelper.getBitmap(this), 10f))
        targetView.visibility = View.VISIBLE
        this.visibility = View.INVISIBLE
    }
}

fun View.unblur(targetView: View) {
    this.visibility = View.VISIBLE
    // GONE removes the target from layout, unlike the INVISIBLE state used for the source in blur.
    targetView.visibility = View.GONE
}
