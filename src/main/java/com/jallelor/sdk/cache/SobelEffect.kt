/*
 * Sets programId from vertex_default and fragment_sobel_lite at construction, and each onRefresh
 * goes through the companion dispatch, which calls the base class's initialize on the first
 * refresh and nothing on later ones.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class SobelEffect : Drawable2 {

    constructor(context: Context, previewCallbacks: PreviewCallbacks) : super(previewCallbacks) {
        programId = GlUtils.dispatch(arrayOf(context, R.raw.vertex_default, R.raw.fragment_sobel_lite), 2082604489, -2082604488, R.raw.vertex_default) as Int
    }

    private var initialized: Boolean = false

    override fun onRefresh() {
        dispatch(arrayOf(this), 1710914453, -1710914453, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, fd1: Int, fd2: Int, fd3: Int): Any? {
            val self = args[0] as SobelEffect
            // Setup runs only on the first refresh.
            if (!self.initialized) {
                self.initialize()
                // Set only after initialize returns, so an initialize that throws is tried again
                // on the next refresh.
                self.initialized = true
            }
            return null
        }
    }

}
