package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class CropShader(context: Context, callbacks: PreviewCallbacks) : Drawable2(callbacks) {
    private var isPaused = false

    init {
        programId = GlUtils.obtainProgram(context, R.raw.vertex_crop, R.raw.fragment_composed_lite)
    }

    /**
     * Always reports valid, whatever the base class would decide.
     */
    override fun isValid() = true

    /**
     * Input binding, program use, textures and uniforms happen every frame, since other passes
     * change that state between frames; vertices are set only on the first draw.
     */
    override fun draw() {
        bindInput()
        useProgram()
        // One-time setup after the first frame's per-frame calls
        if (!isPaused) {
            setUpVertices()
            isPaused = true
        }
        setUpTextures()
        updateUniforms()
    }
}
