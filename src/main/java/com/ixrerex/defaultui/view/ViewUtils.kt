/*
 * Provides a top-level helper that resets a view's rotation.
 */
package com.ixrerex.defaultui.view

import android.view.View

/** Puts a view that an animation turned back to its upright position. */
fun resetRotation(view: View) {
    view.rotation = 0f
}
