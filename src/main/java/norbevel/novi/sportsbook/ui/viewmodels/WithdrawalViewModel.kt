package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.models.PendingWithdrawsResponse
import novi.norbevel.library.account.models.UserCancelWithdrawsPostModel

class WithdrawalViewModel(app: VelbetecApplication, private val dataFactory: WithdrawalDataFactory) :
    BaseViewModel(app) {

    /**
     * Holds the latest pending-withdrawals response; null until the first response arrives.
     */
    private var localData: PendingWithdrawsResponse? = null

    /**
     * Created on first use and reused by every cancelWithdrawal call.
     */
    private val cancelWithdrawController: CancelWithdrawController by lazy { CancelWithdrawController() }
    fun getPendingWithdrawals() {

        val controller = PendingWithdrawsController()

        // The controller is created per call and fetchData runs only after this subscription, so a
        // response emitted synchronously is not missed.
        disposable(controller.response) { t ->
            localData = t
            postData()
        }


        controller.fetchData()
    }

    /**
     * Requests the cancellation of a withdrawal.
     * The response is subscribed to but not handled; [id] and [callBack] are not used.
     */
    fun cancelWithdrawal(id: Int, callBack: (List<UserCancelWithdrawsPostModel>) -> Unit) {

        // Every call adds another subscription to the same shared controller response.
        disposable(cancelWithdrawController.response) {
        }

        cancelWithdrawController.fetchData()
    }
}
