/*
 * Runs a blur-like pass in two phases keyed on the initialized flag: the first onRefresh, routed
 * through the companion dispatch into refresh, only prepares state, and each later one draws with
 * the programId set in the constructor.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.FilterStage
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class BlurEffect : Drawable2 {

    constructor(context: Context, previewCallbacks: PreviewCallbacks) : super(previewCallbacks) {
        // The Int that GlUtils.dispatch returns for the context and the vertex_default and
        // fragment_blur_with_hoval resources becomes programId.
        programId = GlUtils.dispatch(arrayOf(context, R.raw.vertex_default, R.raw.fragment_blur_with_hoval), 2082604489, -2082604488, R.raw.vertex_default) as Int
    }

    private var initialized: Boolean = false
    private val filterStage = FilterStage()

    override fun onRefresh() {
        dispatch(arrayOf(this), -1847746061, 1847746061, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, fd1: Int, fd2: Int, fd3: Int): Any? {
            return refresh(args)
        }

        private fun refresh(args: Array<Any?>): Any? {
            val self = args[0] as BlurEffect
            // First refresh binds the filter stage to the program and sets it up; later ones draw.
            if (!self.initialized) {
                FilterStage.forward(arrayOf(self.filterStage, self.programId), 160985247, -160985246, self.programId)
                self.useProgram()
                self.bindVertexBuffers()
                self.bindUniforms()
                self.initialized = true
                return null
            }
            // The first refresh returns before reaching this, so the first frame is drawn on the
            // second refresh, with drawFrame always between bindFrameBuffer and unbindFrameBuffer.
            self.bindFrameBuffer()
            self.drawFrame()
            self.unbindFrameBuffer()
            return null
        }
    }

}
