/*
 * Forwards a Float scale to a FaceOverlayView. invoke dispatches with constants that sum to 0, so
 * runCallback converts the value to Float. runCallback then dispatches with a pair that sums to 1,
 * which reaches drawFloat. setScaleValue goes straight to drawFloat. The companion's guardFlag and
 * cursorBackup are shared across all instances.
 */
package com.jallelor.sdk.ui2

/**
 * 接收 Float → 转交宿主处理
 */
internal class FloatSetter(private val host: FaceOverlayView) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = dispatch(
        arrayOf(this@FloatSetter, value),
        -464215559, 464215559, System.identityHashCode(this)
    )

    fun setScaleValue(scale: Float) {
        dispatch(arrayOf(this@FloatSetter, scale), -2143104296, 2143104297, System.identityHashCode(this))
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        // 由参数组合决定走拆箱转发路径还是实际处理路径
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val notI2 = i2.inv()
            // This reduces to i + i1, and i2 has no effect. For example, -2143104296 + 2143104297
            // = 1, which selects drawFloat.
            val selector = i * -949 + i1 * -949 +
                ((i1.inv() or notI2).inv() or (i.inv() or i2).inv()) * 1900 +
                ((notI2 or i).inv() or (i1 or i2).inv()) * -950 +
                ((i or i2).inv() or (i1 or notI2).inv()) * 950
            return if (selector != 1) runCallback(os) else drawFloat(os)
        }

        // 拆箱为 Float 后转交 setScaleValue 的路径
        private fun runCallback(os: Array<Any?>): Any? {
            val host = os[0] as FloatSetter
            val raw = os[1]
            val next = guardFlag + 109
            cursorBackup = next % 128
            val odd = next % 2
            // Any Number is accepted: an Int 3 becomes 3.0f. A null or non-Number value fails the
            // cast.
            val scale = (raw as Number).toFloat()
            val args = arrayOf<Any?>(host, scale)
            val hash = System.identityHashCode(host)
            if (odd != 0) {
                dispatch(args, -2143104296, 2143104297, hash)
                throw NullPointerException()
            }
            dispatch(args, -2143104296, 2143104297, hash)
            // drawFloat has already rewritten guardFlag at this point. On the first call this
            // gives (41 + 107) % 128 = 20.
            cursorBackup = (guardFlag + 107) % 128
            return Unit
        }

        /**
         * The view is not invalidated here; the call passes the view and the scale to
         * FaceOverlayView.dispatch and leaves drawing to that call.
         */
        private fun drawFloat(os: Array<Any?>): Any? {
            val host = os[0] as FloatSetter
            val scale = (os[1] as Number).toFloat()
            val next = guardFlag + 59
            cursorBackup = next % 128
            val view = host.host
            FaceOverlayView.dispatch(arrayOf<Any?>(view, scale), 1035885400, -1035885391, System.identityHashCode(view))
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // On the first call, guardFlag 1 gives next 60, which is even. cursorBackup becomes 60
            // and guardFlag becomes (60 + 109) % 128 = 41.
            guardFlag = (cursorBackup + 109) % 128
            return null
        }
    }
}
