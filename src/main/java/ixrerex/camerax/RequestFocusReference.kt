/*
 * A function object that forwards a focus request at point (x, y) to the manager.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class RequestFocusReference(private val manager: CameraXManager) : (Int, Int) -> Unit {

    override fun invoke(x: Int, y: Int) {
        manager.requestFocus(x, y)
    }
}
