/*
 * Sets programId from vertex_default and fragment_vignette at construction, and each onRefresh
 * passes through the companion dispatch into refresh, which calls the base class's useProgram and
 * bindAttributes on the first refresh and returns at once afterwards.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class VignetteEffect : Drawable2 {

    constructor(context: Context, previewCallbacks: PreviewCallbacks) : super(previewCallbacks) {
        programId = GlUtils.dispatch(arrayOf(context, R.raw.vertex_default, R.raw.fragment_vignette), 2082604489, -2082604488, R.raw.vertex_default) as Int
    }

    private var initialized: Boolean = false

    override fun onRefresh() {
        dispatch(arrayOf(this), 191873014, -191873014, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, fd1: Int, fd2: Int, fd3: Int): Any? {
            return refresh(args)
        }

        private fun refresh(args: Array<Any?>): Any? {
            val self = args[0] as VignetteEffect
            // Setup runs only on the first refresh.
            if (!self.initialized) {
                self.useProgram()
                self.bindAttributes()
                // Set after both calls return, so if either throws, both run again on the next
                // refresh, useProgram always first.
                self.initialized = true
            }
            return null
        }
    }

}
