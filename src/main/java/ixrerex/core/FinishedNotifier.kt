/*
 * Callback object that hands the finished result to the controller's listener, doing nothing when
 * no listener is set.
 */
package ixrerex.core

import com.ixrerex.core.Controller
import com.ixrerex.sdk.result.IxrerexResult

internal class FinishedNotifier(private val controller: Controller, private val result: IxrerexResult) : () -> Unit {

    override fun invoke() {
        controller.controllerInterface?.onFinished(result)
    }

}
