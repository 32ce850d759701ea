/*
 * Keeps a blend alpha, 0.75 until setAlpha changes it, and uploads it as a program's blendAlpha
 * uniform whenever blendAt is called.
 */
package com.jallelor.sdk.animation3

internal class PaintAlpha : UniformSetter() {

    private var alpha = 0.75F

    private fun applyBlendAlpha(id: Int) {
        setUniform1f(getUniformLocation(id, "blendAlpha"), alpha)
    }

    private fun storeAlpha(value: Float) {
        alpha = value
    }

    fun setAlpha(value: Float) = storeAlpha(value)

    fun blendAt(id: Int) = applyBlendAlpha(id)

    companion object
}
