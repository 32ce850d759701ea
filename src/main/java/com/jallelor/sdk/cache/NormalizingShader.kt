/*
 * Obtains a program from the default vertex and normalizing fragment sources at construction; its
 * draw override is empty, so drawing makes no calls here.
 */
package com.jallelor.sdk.cache

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.animation3.PreviewCallbacks
import com.jallelor.sdk.gl.GlUtils

class NormalizingShader(context: Context, callbacks: PreviewCallbacks) : Drawable2(callbacks) {
    init {
        programId = GlUtils.obtainProgram(context, R.raw.vertex_default, R.raw.fragment_normalizing)
    }

    override fun draw() {
        // No per-frame work for this shader
    }
}
