/*
 * Stores a next and a line RGB colour and writes them to a program's nextRGB and lineRGB uniforms
 * on each advance.
 */
package com.jallelor.sdk.animation3

internal class FrameState : UniformSetter() {

    private var nextRgb = FloatArray(0)
    private var lineRgb = FloatArray(0)

    private fun applyLine(id: Int, rgb: FloatArray) {
        lineRgb = rgb
        // Reads only indices 0 to 2, so the empty initial arrays throw here if advance runs before
        // setColours.
        setUniform3fv(getUniformLocation(id, "lineRGB"), rgb[0], rgb[1], rgb[2])
    }

    private fun applyNext(id: Int, rgb: FloatArray) {
        nextRgb = rgb
        setUniform3fv(getUniformLocation(id, "nextRGB"), rgb[0], rgb[1], rgb[2])
    }

    // Re-uploads both stored colours to the given program.
    private fun lineRgbStep(id: Int) {
        applyNext(id, nextRgb)
        applyLine(id, lineRgb)
    }

    /**
     * Keeps the caller's arrays themselves, not copies, so later edits to them reach the next
     * advance.
     */
    private fun setGradient(next: FloatArray, line: FloatArray) {
        this.nextRgb = next
        this.lineRgb = line
    }

    fun setColours(next: FloatArray, line: FloatArray) = setGradient(next, line)

    fun advance(id: Int) = lineRgbStep(id)

    companion object
}
