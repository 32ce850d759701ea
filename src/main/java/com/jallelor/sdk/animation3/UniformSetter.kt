/*
 * Sets GLES20 shader uniforms through static entry points that all pass through dispatch. Each
 * public method packs its location and values into an Array<Any?> and passes two constant ints
 * plus a seed to dispatch. Dispatch turns those ints into a selector that picks one private apply
 * function. Each apply function reads the array by position, casting to Number, FloatArray or
 * String, and makes the matching GL call. Every call needs a current GL context on the calling
 * thread.
 */
package com.jallelor.sdk.animation3

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * Has no instance members, so subclasses only gain access to the protected getUniformLocation.
 */
abstract class UniformSetter {

    companion object {

        @JvmStatic fun setUniform1f(location: Int, x: Float) {
            dispatch(arrayOf(location, x), -695952814, 695952816, location)
        }

        @JvmStatic fun setUniform1fv(location: Int, x: FloatArray) {
            // The whole array is uploaded, one float per element of a float array uniform.
            dispatch(arrayOf(location, x), 2116987450, -2116987449, location)
        }

        @JvmStatic fun setUniform1i(location: Int, value: Int) {
            dispatch(arrayOf(location, value), 20687474, -20687468, location)
        }

        @JvmStatic fun setUniform2fv(location: Int, x: Float, y: Float) {
            dispatch(arrayOf(location, x, y), 1385838566, -1385838563, location)
        }

        @JvmStatic fun setUniform3fv(location: Int, x: Float, y: Float, z: Float) {
            dispatch(arrayOf(location, x, y, z), 1339538673, -1339538668, location)
        }

        @JvmStatic fun setUniform4fv(location: Int, x: Float, y: Float, z: Float, w: Float) {
            dispatch(arrayOf(location, x, y, z, w), 336816322, -336816318, location)
        }

        @JvmStatic protected fun getUniformLocation(program: Int, name: String): Int =
            dispatch(arrayOf(program, name), -1940212661, 1940212661, program) as Int

        private fun apply1fv(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val value    = params[1] as FloatArray
            // The count is value.size, so an empty array sends a count of zero.
            GLES20.glUniform1fv(location, value.size, FloatBuffer.wrap(value))
        }

        private fun applyGetUniformLocation(params: Array<Any?>): Int =
            GLES20.glGetUniformLocation((params[0] as Number).toInt(), params[1] as String?)

        private fun apply4fv(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val x        = (params[1] as Number).toFloat()
            val y        = (params[2] as Number).toFloat()
            val z        = (params[3] as Number).toFloat()
            val w        = (params[4] as Number).toFloat()

            // A count of 1 writes a single vec4 at location, built from a new array on each call.
            GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(floatArrayOf(x, y, z, w)))
        }

        private fun apply3fv(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val x        = (params[1] as Number).toFloat()
            val y        = (params[2] as Number).toFloat()
            val z        = (params[3] as Number).toFloat()

            GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(floatArrayOf(x, y, z)));
        }

        private fun apply2fv(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val x        = (params[1] as Number).toFloat()
            val y        = (params[2] as Number).toFloat()

            GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(floatArrayOf(x, y)));
        }

        private fun apply1i(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val value    = (params[1] as Number).toInt()

            GLES20.glUniform1i(location, value)
        }

        private fun apply1f(params: Array<Any?>) {
            val location = (params[0] as Number).toInt()
            val x        = (params[1] as Number).toFloat()

            GLES20.glUniform1f(location, x)
        }

        /**
         * Returns null for every setter and the lookup result otherwise. params must have the
         * element order and types the selected apply function expects, or a cast or index
         * exception is thrown.
         */
        @JvmStatic fun dispatch(params: Array<Any?>, key: Int, mask: Int, seed: Int): Any? {
            val notKey = key.inv()
            val notMask = mask.inv()
            val both = (notKey or notMask).inv()

            // The expression reduces to key + mask; the sum selects the uniform operation.
            val selector = key * -445 +
                    mask * -445 +
                    ((seed.inv() or notMask).inv() or both) * 446 +
                    ((key or notMask or seed).inv() or (mask or notKey).inv()) * 446 +
                    both * 446

            // Only selectors 1 to 6 reach a setter. Any other value runs the lookup, which then
            // reads params[0] as a program and params[1] as a name.
            val result: Any? = when (selector) {
                1 -> { apply1fv(params); null }
                2 -> { apply1f(params); null }
                3 -> { apply2fv(params); null }
                4 -> { apply4fv(params); null }
                5 -> { apply3fv(params); null }
                6 -> { apply1i(params); null }
                else -> applyGetUniformLocation(params)
            }

            return result
        }
    }

}
