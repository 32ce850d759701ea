/*
 * Sets programId from the vertex_crop and fragment_crop resources at construction, then sends each
 * onRefresh through the companion dispatch to the base class's render, with no first-call setup or
 * state of its own.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class CropEffect(context: Context, previewCallbacks: PreviewCallbacks) : Drawable2(previewCallbacks) {

    init {
        programId = GlUtils.dispatch(arrayOf(context, R.raw.vertex_crop, R.raw.fragment_crop), 2082604489, -2082604488, R.raw.vertex_crop) as Int
    }

    override fun onRefresh() {
        dispatch(arrayOf(this), -47699670, 47699670, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, fd1: Int, fd2: Int, fd3: Int): Any? {
            val self = args[0] as CropEffect
            self.render()
            return null
        }
    }
}
