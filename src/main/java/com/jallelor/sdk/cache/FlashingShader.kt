/*
 * Builds a program from the default vertex and flashing fragment sources; each draw uses it and
 * updates uniforms, setting up vertices only on the first draw.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class FlashingShader(context: Context, callbacks: PreviewCallbacks) : Drawable2(callbacks) {
    /**
     * Nothing here resets it, so setUpVertices runs once per instance.
     */
    private var isPaused = false

    init {
        programId = GlUtils.obtainProgram(context, R.raw.vertex_default, R.raw.fragment_flashing_lite)
    }

    override fun draw() {
        // One-time setup on the first frame
        if (!isPaused) {
            setUpVertices()
            isPaused = true
        }
        useProgram()
        updateUniforms()
    }
}
