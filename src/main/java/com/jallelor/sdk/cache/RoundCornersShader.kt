/*
 * Obtains a program from the default vertex and round-corners mask fragment sources; each draw
 * calls render, and only the first draw calls initialize before it.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class RoundCornersShader(context: Context, callbacks: PreviewCallbacks) : Drawable2(callbacks) {
    private var isPaused = false

    init {
        programId = GlUtils.obtainProgram(context, R.raw.vertex_default, R.raw.fragment_round_corners_mask)
    }

    override fun draw() {
        // One-time setup on the first frame
        if (!isPaused) {
            initialize()
            isPaused = true
        }
        render()
    }
}
