/*
 * Tells whether the recycler view's resource configuration sets a right-to-left layout direction.
 */
package ixrerex.dui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object LayoutDirectionUtils {

    internal fun isRtl(view: RecyclerView): Boolean {
        return view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
