/*
 * Sets the session window's brightness and keep-screen-on flag through dispatch, chosen by key
 * plus offset; undoing sum 2 takes both sum 1 and sum 0, as each reverts only one of the two
 * settings.
 */
package com.jallelor.sdk.utils

import android.view.Window
import android.view.WindowManager

/** Screen settings of the session's window. */
object WindowUtils {

    /**
     * Sum 2: (window, brightness) sets the screen brightness and keeps the screen on; sum 1:
     * (window) lets the screen turn off again; sum 0: (window) gives the brightness back to the
     * system.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
        val window = args[0] as Window
        when (key + offset) {
            2 -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // The attributes are assigned back because changing the returned params alone does
                // not update the window.
                window.attributes = window.attributes.also { it.screenBrightness = args[1] as Float }
            }
            1 -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> window.attributes = window.attributes.also {
                it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
        return null
    }
}
