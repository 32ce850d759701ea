/*
 * Callable that invalidates the scan view's draw view, if one exists.
 */
package ixrerex.core

import com.ixrerex.core.views.CameraScanView

internal class DrawViewInvalidator(val scanView: CameraScanView): () -> Unit {
    override fun invoke(): Unit = scanView.drawView?.invalidate() ?: Unit
}
