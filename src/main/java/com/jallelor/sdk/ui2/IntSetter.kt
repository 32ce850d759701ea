/*
 * Passes an Int to a FaceOverlayView through FaceOverlayView.dispatch, without calling invalidate
 * itself. invoke dispatches with constants that sum to 1, which here selects runCallback to unbox
 * the value. runCallback then re-dispatches with a pair that sums to 0, which reaches updateValue.
 */
package com.jallelor.sdk.ui2

internal class IntSetter(private val host: FaceOverlayView) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = dispatch(arrayOf(this@IntSetter, value), 1165448754, -1165448753, System.identityHashCode(this))

    fun setValue(value: Int) {
        dispatch(arrayOf(this@IntSetter, value), -1247739174, 1247739174, value)
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        // 由参数组合决定走实际处理路径还是拆箱转发路径
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val notI = i.inv()
            val notI2 = i2.inv()
            // This reduces to i + i1, but the branch is reversed. A sum of 1 selects runCallback
            // to unbox the value, and any other sum, such as setValue's 0, selects updateValue.
            val selector = i * -563 + i1 * 565 +
                ((i1.inv() or notI2).inv() or notI or (i1 or i2).inv()) * -564 +
                (i2 or (notI or i1)).inv() * 1128 +
                ((i or i1).inv() or (notI or notI2).inv()) * 564
            return if (selector != 1) updateValue(os) else runCallback(os)
        }

        // 拆箱为 Int 后转交 setValue 的路径
        private fun runCallback(os: Array<Any?>): Any? {
            val host = os[0] as IntSetter
            val raw = os[1]
            // guardFlag is set here before the nested call, and updateValue overwrites it again.
            guardFlag = (cursorBackup + 119) % 128
            val value = (raw as Number).toInt()
            dispatch(arrayOf(host, value), -1247739174, 1247739174, value)
            val next = cursorBackup + 65
            guardFlag = next % 128
            // Here an even value throws. From the initial state, the nested call leaves
            // cursorBackup at 108, so next is 173 and guardFlag ends at 45.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        private fun updateValue(os: Array<Any?>): Any? {
            val host = os[0] as IntSetter
            val value = (os[1] as Number).toInt()
            cursorBackup = (guardFlag + 117) % 128
            FaceOverlayView.dispatch(arrayOf<Any?>(host.host, value), -1831409838, 1831409846, value)
            val next = cursorBackup + 43
            guardFlag = next % 128
            // When setValue is the first call, guardFlag 1 gives cursorBackup 118 and next 161.
            // Since 161 is odd, null is returned and guardFlag becomes 33.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
