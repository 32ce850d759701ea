/*
 * Reads the device blackbox from FraudForceManager for the view model's app and stores it in a
 * shared reference cell.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import java.util.ConcurrentModificationException

import kotlin.jvm.internal.Ref

/**
 * Request to fetch device io ID.
 */

private class BlackBoxIdRequest(
    private val blackBoxId: Ref.ObjectRef<String?>,
    private val viewModel: UserViewModel
):()->Unit{
    override fun invoke() {
        try {
            blackBoxId.element =
                com.iovation.mobile.android.FraudForceManager
                    .getInstance()
                    .getBlackbox(viewModel.app)

        } catch (e:ConcurrentModificationException) {
            // On a ConcurrentModificationException the trace is printed and the cell keeps its
            // previous value.
            e.printStackTrace()
        }
    }
}
