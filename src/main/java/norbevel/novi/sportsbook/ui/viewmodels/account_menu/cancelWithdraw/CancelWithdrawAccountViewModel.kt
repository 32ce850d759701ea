/*
 * Shows the user's pending withdrawals and lets the user cancel one. fetchData fills the shared
 * model from a cached PendingWithdrawsResponse or from PendingWithdrawsController, converting it
 * through WithdrawalDataFactory. Cancel clicks on pipelines.cancelButton go to
 * CancelWithdrawController, after which the pending list is reloaded and any returned message is
 * shown. Observers are added and removed per view lifecycle, and stopObservation destroys both
 * controllers.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.data_factories.ResponseState
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

import com.google.gson.JsonElement

import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.models.PendingWithdrawsResponse

class CancelWithdrawAccountViewModel(
    app: Application,
    pipelines: CancelWithdrawAccountPipelines
) : BaseViewModel<CancelWithdrawAccountPipelines, CancelWithdrawAccountViewFactoryModel>(app, pipelines) {

    private val messageFromServer = "NotFoundOrNotPending"
    private val dataFactory = WithdrawalDataFactory()
    private var model = CancelWithdrawAccountViewFactoryModel()

    private val cancelWithdrawController by lazy { CancelWithdrawController() }
    private val pendingWithdrawsController by lazy { PendingWithdrawsController() }

    val goToSettings = SingleLiveEvent<UserMenuViewModel.MenuFragmentTypes>()

    fun fetchData(cashedData: PendingWithdrawsResponse?) {
        if (cashedData == null) {
            getPendingWithdrawals()
        } else {
            handleResponseData(cashedData)
        }
        // The model is published at once, even while a network fetch is still pending; the later
        // response writes into the model's state holders, so the view updates without a second
        // Loaded.
        handleViewModelState(ViewState.Loaded(model))
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // A null emission is ignored, and a non-null id is wrapped in a one-element list for the
        // controller request.
        pipelines.cancelButton.observe(viewLifecycleOwner) { it?.let { id -> cancelWithdrawal(listOf(id)) } }
        pipelines.goToSettings.observe(viewLifecycleOwner) { goToSettings.postValue(UserMenuViewModel.MenuFragmentTypes.AccountDetails) }
    }

    /**
     * Only a later fetchData publishes the new instance.
     */
    fun clearViewFactoryModel() {
        model = CancelWithdrawAccountViewFactoryModel()
    }

    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.cancelButton.removeObservers(viewLifecycleOwner)
        pipelines.goToSettings.removeObservers(viewLifecycleOwner)
    }

    private fun getPendingWithdrawals() {
        disposable(pendingWithdrawsController.response) { handleResponseData(it!!) }
        pendingWithdrawsController.fetchData()
    }

    /**
     * The factory first takes the cool-off callback and then the response, and its result replaces
     * the list state value.
     */
    private fun handleResponseData(data: PendingWithdrawsResponse) {
        (model.listOfWithdraws as MutableState<Any?>).value = dataFactory.convertWithdraws(setCoolOffPeriod)(data)
    }

    private val setCoolOffPeriod: (Boolean) -> Unit = {
        model.coolOffMessage.value = it
    }

    private fun cancelWithdrawal(ids: List<Int>) {
        // After each reply the pending list is reloaded, and a JSON object with at least one key
        // is treated as a message.
        disposable(cancelWithdrawController.response) {
            getPendingWithdrawals()
            if (it.asJsonObject.size() > 0) errorConformer(convertJsonToPair(it))
        }
        cancelWithdrawController.initRequest(ids)
        cancelWithdrawController.fetchData()
    }

    // The response's first key is the message, its value the status code.
    private val convertJsonToPair: (JsonElement) -> Pair<String?, Int> = {
        val message = it.asJsonObject.keySet().firstOrNull()
        val code = it.asJsonObject[message].asInt
        Pair(message, code)
    }

    /**
     * The message is flagged as an error unless the factory maps the code to Success, and a null
     * key appears as the text "null".
     */
    private val errorConformer: (Pair<String?, Int>) -> Unit = {
        val isNotSuccess = dataFactory.fetchResponseState(it.second) != ResponseState.Success
        model.errorMessage.value = Message(it.first.toString(), isNotSuccess)
    }

    /**
     * Because both controllers are lazy, destroying them also creates any that were never used.
     */
    private fun removeObservations() {
        cancelWithdrawController.destroy()
        pendingWithdrawsController.destroy()
    }

}
