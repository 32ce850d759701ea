/*
 * Callback object that reports the captured error to the controller's listener; nothing happens if
 * no listener is set.
 */
package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.sdk.error.IxrerexError

internal class ErrorNotifier(private val controller: Controller, private val error: IxrerexError) : () -> Unit {

    override fun invoke() {
        controller.controllerInterface?.onError(error)
    }

}
