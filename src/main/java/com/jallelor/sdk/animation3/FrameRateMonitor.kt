package com.jallelor.sdk.animation3

internal class FrameRateMonitor : UniformSetter() {
    /**
     * Stores the two window values that are written to the `uWindow` uniform.
     *
     * @param n the first window value
     * @param dt the second window value
     */
    fun setWindow(n: Int, dt: Int) {
        // The code and offset add up to 0, which is not 1, so this call stores the window.
        dispatch(arrayOf<Any?>(this, n, dt), -213954176, 213954176, n)
    }

    /**
     * Writes the `threshold` and `uWindow` uniforms of [program].
     */
    fun applyWindowUniforms(program: Int) {
        // The code and offset add up to 1, which routes to writeWindowUniforms.
        dispatch(arrayOf<Any?>(this, program), -538720768, 538720769, program)
    }

    /**
     * Empty until setWindow runs. Applying the uniforms before that throws an index exception at
     * window[0].
     */
    private var window = FloatArray(0)

    companion object {

        /**
         * Routes a call to its implementation by the key mixed from [code] and [offset].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? {
            val notOffset = offset.inv()
            val notHash = hash.inv()
            val mixed = (notOffset or code).inv()
            // This also reduces to code + offset. Only a sum of exactly 1 writes uniforms, and
            // every other value stores the window.
            val key = code * 465 + offset * -463 +
                ((notHash or code).inv() or ((notOffset or notHash).inv() or mixed)) * 464 +
                (notOffset or (code.inv() or hash)) * -464 +
                ((code or hash).inv() or mixed) * 464
            return if (key != 1) {
                val monitor = args[0] as FrameRateMonitor
                val n = (args[1] as Number).toInt()
                val dt = (args[2] as Number).toInt()
                // Both ints are widened to Float because uWindow is set as a two-float vector.
                monitor.window = floatArrayOf(n.toFloat(), dt.toFloat())
                null
            } else {
                writeWindowUniforms(args)
            }
        }

        private fun writeWindowUniforms(args: Array<Any?>): Any? {
            val monitor = args[0] as FrameRateMonitor
            val program = (args[1] as Number).toInt()
            // The threshold is always written as 1.0, whatever window is stored.
            UniformSetter.setUniform1f(UniformSetter.getUniformLocation(program, "threshold"), 1.0f)
            val uniformLocation = UniformSetter.getUniformLocation(program, "uWindow")
            val window = monitor.window
            UniformSetter.setUniform2fv(uniformLocation, window[0], window[1])
            return null
        }
    }
}
