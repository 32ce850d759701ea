/*
 * Computes two ring radii from an area's size and passes them to a shader program as float
 * uniforms.
 */
package com.jallelor.sdk.animation3

internal class RingShape : UniformSetter() {
    @JvmField
    var innerRadius = 1f

    @JvmField
    var outerRadius = 1f

    // Inner radius follows the width; outer radius reaches the corners of the area.
    fun setBounds(width: Int, height: Int) {
        val w = width.toFloat()
        // Dividing by 0.75 and then by 2 gives two thirds of the width, so a width of 300 yields
        // 200.
        innerRadius = w / 0.75f / 2f
        // Half the diagonal, so a 300 by 400 area gives sqrt(150² + 200²) = 250.
        outerRadius = Math.sqrt(
            Math.pow((w / 2f).toDouble(), 2.0) + Math.pow((height / 2f).toDouble(), 2.0)
        ).toFloat()
    }

    fun setUniforms(programId: Int) {
        setUniform1f(getUniformLocation(programId, "innerRadius"), innerRadius)
        setUniform1f(getUniformLocation(programId, "outerRadius"), outerRadius)
    }

    companion object
}
