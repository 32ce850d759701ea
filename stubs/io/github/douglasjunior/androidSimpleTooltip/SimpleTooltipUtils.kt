// A stand-in for Android Simple Tooltip's helpers (io.github.douglasjunior.androidSimpleTooltip, not
// served by Maven Central).
package io.github.douglasjunior.androidSimpleTooltip

import android.content.res.Resources

object SimpleTooltipUtils {
    @JvmStatic
    fun pxFromDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
