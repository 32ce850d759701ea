/*
 * Loads a typeface from a font resource or an asset path, or sets one on a text view, through one
 * dispatch entry point chosen by key plus offset; a load that throws gives null, a null text view
 * is skipped, and a null typeface fails its cast.
 */
package com.jallelor.sdk.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** Loads the fonts that the session options name and applies them. */
object FontUtils {

    /**
     * Sum 1: (context, font resource id) and sum 2: (context, asset path) load a typeface, null
     * when it can't be loaded; sum 0: (text view, typeface) applies it.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = when (key + offset) {
        1 -> try {
            ResourcesCompat.getFont(args[0] as Context, args[1] as Int)
        } catch (e: Exception) {
            null
        }
        // A null asset path gives null without reading the assets.
        2 -> try {
            (args[1] as String?)?.let { Typeface.createFromAsset((args[0] as Context).assets, it) }
        } catch (e: Exception) {
            null
        }
        else -> {
            (args[0] as TextView?)?.typeface = args[1] as Typeface
            null
        }
    }
}
