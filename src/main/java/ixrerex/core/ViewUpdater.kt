/*
 * Implementers give a view new layout parameters, or update it for an integer position.
 */
package ixrerex.core

import android.view.View
import android.view.ViewGroup

/** Changes views of a scan screen on the main thread. */
interface ViewUpdater {
    fun applyLayout(view: View, layoutParams: ViewGroup.LayoutParams)
    fun updateView(view: View, position: Int)
}
