/*
 * Applies a Float progress to a FaceOverlayView's path and redraws it. drawPath gets a PathShape
 * from the view and asks PathShape.dispatchOp for a Path built from that shape and the progress.
 * It then hands the Path back to the view and calls invalidate, in that order. invoke reaches
 * drawPath through runCallback, which converts the argument to Float; setProgress goes to drawPath
 * directly.
 */
package com.jallelor.sdk.ui2

import android.graphics.Path

internal class PathDrawer(private val host: FaceOverlayView) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = dispatch(
        arrayOf(this@PathDrawer, value),
        1536942451, -1536942451, System.identityHashCode(this)
    )

    fun setProgress(progress: Float) {
        dispatch(arrayOf(this@PathDrawer, progress), -1950282047, 1950282048, System.identityHashCode(this))
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        // 由参数组合决定走拆箱转发路径还是实际处理路径
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val notI = i.inv()
            val notI2 = i2.inv()
            // Since ~i equals -1 - i, the whole expression reduces to i + i1. setProgress's pair
            // -1950282047 + 1950282048 = 1 selects drawPath, while invoke's pair sums to 0.
            val selector = i * -665 + i1 * 334 + notI * -333 +
                ((notI or notI2).inv() or (i1 or i2).inv()) * 333 +
                ((notI or i2).inv() or (i1 or notI2).inv()) * 333
            return if (selector != 1) runCallback(os) else drawPath(os)
        }

        // 拆箱为 Float 后转交 setProgress 的路径
        private fun runCallback(os: Array<Any?>): Any? {
            val host = os[0] as PathDrawer
            val raw = os[1]
            val next = guardFlag + 111
            cursorBackup = next % 128
            // A null or non-Number value fails the cast. An Int 1 becomes 1.0f.
            val value = (raw as Number).toFloat()
            dispatch(arrayOf(host, value), -1950282047, 1950282048, System.identityHashCode(host))
            val after = cursorBackup + 81
            guardFlag = after % 128
            // Here an even value throws. From the initial state, drawPath leaves cursorBackup at
            // 46, so after is 127 and guardFlag becomes 127.
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        private fun drawPath(os: Array<Any?>): Any? {
            val host = os[0] as PathDrawer
            val value = (os[1] as Number).toFloat()
            // drawPath reads guardFlag but never writes it; only runCallback updates it.
            val next = guardFlag + 45
            cursorBackup = next % 128
            val view = host.host
            val shape = FaceOverlayView.dispatch(arrayOf<Any?>(view), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape
            // dispatchOp must return a Path, or the cast throws. The Path is built from the shape
            // fetched just above before it is passed back to the view.
            val path = PathShape.dispatchOp(arrayOf<Any?>(shape, value), -2103569186, 2103569188, System.identityHashCode(shape)) as Path
            FaceOverlayView.dispatch(arrayOf<Any?>(view, path), 1754227032, -1754227004, System.currentTimeMillis().toInt())
            view.invalidate()
            // With guardFlag at 1, next is 46, which is even, so null is returned.
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }
    }
}
