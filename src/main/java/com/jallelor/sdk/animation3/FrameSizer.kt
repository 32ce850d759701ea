package com.jallelor.sdk.animation3

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.animation2.PreviewTransform

/**
 * Writes the scale and offset values of a [PreviewTransform] into the
 * `scaleX`, `scaleY`, `offsetX` and `offsetY` uniforms of a shader program.
 */
internal class FrameSizer : UniformSetter() {
    /**
     * Supplies the scale and offset values written to the uniforms.
     */
    private val previewTransform = PreviewTransform()

    /**
     * The code and offset add up to 1, which routes to readPreviewScale.
     */
    fun getPreviewScale(): Float {
        return dispatch(arrayOf<Any?>(this), 334814458, -334814457, System.identityHashCode(this)) as Float
    }

    /**
     * The code and offset add up to 2, which routes to readPreviewAlpha.
     */
    fun getPreviewAlpha(): Float {
        return dispatch(arrayOf<Any?>(this), 742294424, -742294422, System.identityHashCode(this)) as Float
    }

    /**
     * Passes the bounds rect and frame size on to the transform.
     *
     * @param bounds the rect that the frame is drawn to
     * @param frameSize the size of the frame to be drawn
     */
    fun setBounds(bounds: Rect, frameSize: Size) {
        // The code and offset add up to 4, which routes to storeBounds. The hash only varies the
        // arguments and does not change the key.
        dispatch(arrayOf<Any?>(this, bounds, frameSize), 1840267540, -1840267536, System.identityHashCode(this))
    }

    /**
     * Passes the offset along the X and Y axes on to the transform.
     *
     * @param offsetX the offset along the X axis
     * @param offsetY the offset along the Y axis
     */
    fun setOffset(offsetX: Int, offsetY: Int) {
        // The code and offset add up to 3, which routes to storeOffset.
        dispatch(arrayOf<Any?>(this, offsetX, offsetY), 1708672550, -1708672547, offsetX)
    }

    /**
     * Writes the transform's scale and offset values into the uniforms of [program].
     */
    fun applyTransformUniforms(program: Int) {
        // The code and offset add up to 0. That matches no explicit branch, so the call falls
        // through to writeTransformUniforms.
        dispatch(arrayOf<Any?>(this, program), -1513465540, 1513465540, program)
    }

    companion object {

        /**
         * Routes a call to its implementation by the key mixed from [code] and [offset].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? {
            val notOffset = offset.inv()
            val mask = (hash or offset).inv()
            // The mixed expression reduces to code + offset. For example, 334814458 + -334814457
            // gives 1. Any pair whose sum is not 1 to 4 runs writeTransformUniforms.
            val key = code * -391 + offset * -195 + ((notOffset or code).inv() or mask) * -196 +
                (offset or code) * 392 + ((code.inv() or notOffset).inv() or mask) * 196
            return when (key) {
                1 -> readPreviewScale(args)
                2 -> readPreviewAlpha(args)
                3 -> storeOffset(args)
                4 -> storeBounds(args)
                else -> writeTransformUniforms(args)
            }
        }

        private fun storeOffset(args: Array<Any?>): Any? {
            val sizer = args[0] as FrameSizer
            // Arguments arrive boxed, so they are read back as Number before being converted to
            // Int.
            val offsetX = (args[1] as Number).toInt()
            val offsetY = (args[2] as Number).toInt()
            PreviewTransform.dispatch(arrayOf<Any?>(sizer.previewTransform, offsetX, offsetY), 184394368, -184394358, offsetX)
            return null
        }

        private fun storeBounds(args: Array<Any?>): Any? {
            val sizer = args[0] as FrameSizer
            val bounds = args[1] as Rect
            val frameSize = args[2] as Size
            val transform = sizer.previewTransform
            // The transform is passed as the first element, so PreviewTransform's handler operates
            // on this sizer's own instance.
            PreviewTransform.dispatch(arrayOf<Any?>(transform, bounds, frameSize), 1361185923, -1361185923, System.identityHashCode(transform))
            return null
        }

        private fun readPreviewAlpha(args: Array<Any?>): Any? {
            val sizer = args[0] as FrameSizer
            val transform = sizer.previewTransform
            // The cast makes a non-Float result fail here with ClassCastException rather than in
            // the caller.
            return PreviewTransform.dispatch(arrayOf<Any?>(transform), 425039942, -425039926, System.identityHashCode(transform)) as Float
        }

        private fun readPreviewScale(args: Array<Any?>): Any? {
            val sizer = args[0] as FrameSizer
            val transform = sizer.previewTransform
            return PreviewTransform.dispatch(arrayOf<Any?>(transform), -1665321077, 1665321091, System.identityHashCode(transform)) as Float
        }

        private fun writeTransformUniforms(args: Array<Any?>): Any? {
            val sizer = args[0] as FrameSizer
            val program = (args[1] as Number).toInt()
            val transform = sizer.previewTransform
            // Each uniform location is looked up by name on every call, so the program must
            // declare all four uniforms under these names.
            UniformSetter.setUniform1f(
                UniformSetter.getUniformLocation(program, "scaleX"),
                PreviewTransform.dispatch(arrayOf<Any?>(transform), 425039942, -425039926, System.identityHashCode(transform)) as Float
            )
            UniformSetter.setUniform1f(
                UniformSetter.getUniformLocation(program, "scaleY"),
                PreviewTransform.dispatch(arrayOf<Any?>(transform), 1746867178, -1746867173, System.identityHashCode(transform)) as Float
            )
            UniformSetter.setUniform1f(
                UniformSetter.getUniformLocation(program, "offsetX"),
                PreviewTransform.dispatch(arrayOf<Any?>(transform), -117490767, 117490782, System.identityHashCode(transform)) as Float
            )
            UniformSetter.setUniform1f(
                UniformSetter.getUniformLocation(program, "offsetY"),
                PreviewTransform.dispatch(arrayOf<Any?>(transform), -1665321077, 1665321091, System.identityHashCode(transform)) as Float
            )
            return null
        }
    }
}
