/*
 * Reads display rotation and screen orientation from context, with fallbacks when context is
 * missing.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Surface
import android.view.WindowManager

/** Reads the display rotation and the screen orientation. */
class DeviceRotationManager {
    /**
     * Until this is set, the getters give their fallbacks. Camera1Manager.setup sets it.
     */
    var context: Context? = null

    /** The display rotation as a Surface.ROTATION_* constant. */
    val displayRotation: Int
        get() = try {
            // A null context, a missing window service or any exception all give ROTATION_0.
            @Suppress("DEPRECATION")
            (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        } catch (e: Exception) {
            Surface.ROTATION_0
        }

    /** The screen orientation as a Configuration.ORIENTATION_* constant. */
    val screenOrientation: Int
        get() = (context?.resources ?: Resources.getSystem()).configuration.orientation

    /**
     * Anything but landscape counts as portrait, including an undefined orientation.
     */
    val isScreenPortrait: Boolean
        get() = screenOrientation != Configuration.ORIENTATION_LANDSCAPE

    /**
     * For example, 600 gives true and 599 gives false.
     */
    companion object {
        /** A device with a smallest width of 600dp or more counts as a tablet. */
        fun isTabletDevice(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
