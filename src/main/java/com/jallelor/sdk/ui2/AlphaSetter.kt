/*
 * Sets an Int as the alpha of two Paints held by a FaceOverlayView, then redraws the view. Every
 * call goes through the companion's dispatch. invoke passes constants that sum to 0, which leads
 * to runCallback. runCallback unboxes the value and dispatches again with constants that sum to 1,
 * which reaches updatePaint. guardFlag and cursorBackup are shared by all instances.
 */
package com.jallelor.sdk.ui2

import android.graphics.Paint

/**
 * 接收 Int 透明度 → 设置到宿主的两个 Paint 并 invalidate()
 */
internal class AlphaSetter(private val host: FaceOverlayView) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = dispatch(
        arrayOf(this@AlphaSetter, value),
        549900843, -549900843, System.identityHashCode(this)
    )

    fun setAlphaValue(a: Int) {
        dispatch(arrayOf(this@AlphaSetter, a), 406428069, -406428068, a)
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        // 由参数组合决定走拆箱转发路径还是实际处理路径
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val notI = i.inv()
            val notI2 = i2.inv()
            val mixed = (i1.inv() or i).inv()
            // The whole expression reduces to i + i1, and i2 has no effect. For example, 406428069
            // + (-406428068) = 1, which selects updatePaint.
            val selector = i * 55 + i1 * -107 +
                ((notI or i1).inv() or (notI2 or i1).inv()) * -108 +
                ((i or notI2).inv() or ((notI or i2).inv() or mixed)) * 54 +
                (i2 or mixed) * 54
            return if (selector != 1) runCallback(os) else updatePaint(os)
        }

        // 拆箱为 Int 后转交 setAlphaValue 的路径
        private fun runCallback(os: Array<Any?>): Any? {
            val host = os[0] as AlphaSetter
            val raw = os[1]
            val next = guardFlag + 125
            cursorBackup = next % 128
            val odd = next % 2
            // A null or non-Number value fails the cast. A Double such as 2.9 is truncated to 2.
            val a = (raw as Number).toInt()
            if (odd != 0) {
                dispatch(arrayOf(host, a), 406428069, -406428068, a)
                throw NullPointerException()
            }
            dispatch(arrayOf(host, a), 406428069, -406428068, a)
            cursorBackup = (guardFlag + 11) % 128
            return Unit
        }

        private fun updatePaint(os: Array<Any?>): Any? {
            val host = os[0] as AlphaSetter
            val a = (os[1] as Number).toInt()
            val next = guardFlag + 109
            cursorBackup = next % 128
            val view = host.host
            (FaceOverlayView.dispatch(arrayOf<Any?>(view), 1495184319, -1495184294, System.currentTimeMillis().toInt()) as Paint).alpha = a
            (FaceOverlayView.dispatch(arrayOf<Any?>(view), -820633722, 820633758, System.currentTimeMillis().toInt()) as Paint).alpha = a
            view.invalidate()
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // With guardFlag at 1, next is 110 (even), cursorBackup becomes 110, and guardFlag
            // becomes 45. Each call adds 44 modulo 128, so guardFlag stays odd.
            guardFlag = (cursorBackup + 63) % 128
            return null
        }
    }
}
