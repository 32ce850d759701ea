/*
 * Recolors a drawable in place by its concrete type: gradient drawables through setColor, shape
 * drawables through their paint, color drawables through color; any other type is left as it is.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt

fun Drawable.overrideColor(@ColorInt colorInt: Int) {
    when (this) {
        is GradientDrawable -> {
            this.setColor(colorInt)
        }
        is ShapeDrawable -> {
            this.paint.color = colorInt
        }
        is ColorDrawable -> {
            this.color = colorInt
        }
    }
}
