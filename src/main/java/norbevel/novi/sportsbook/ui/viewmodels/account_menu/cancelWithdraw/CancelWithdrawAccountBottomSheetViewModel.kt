/*
 * Runs a bottom sheet that lists pending withdrawals, lets the user tick some of them and cancel
 * the ticked ones, or go to deposit. A withdrawals response, either passed in or fetched through
 * PendingWithdrawsController, flows through handleResponse into the shared view-factory model: the
 * list, the totals, the button state, the cool-off flag and the stored pending count. Checkbox
 * clicks rebuild the selection and the totals. A cancel click sends the selected payment ids,
 * shows a success or error message, then re-fetches the list and the user funds.
 * startObserversWithLifeCycle must run before clicks are handled, and stopObservation destroys
 * both controllers and replaces the model.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.data_factories.ResponseState
import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalItemData
import norbevel.novi.sportsbook.ui.view_factory.composables.GenericButtonData
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.currencyFormattedWithoutZeros
import norbevel.novi.sportsbook.utils.managers.PendingWithdrawalsCountManager

import com.google.gson.JsonElement

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.CancelWithdrawController
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.models.PendingWithdrawsResponse

class CancelWithdrawAccountBottomSheetViewModel(
    app: Application,
    pipelines: CancelWithdrawAccountBottomSheetPipelines,
    private val userModel: UserViewModel
) : BaseViewModel<CancelWithdrawAccountBottomSheetPipelines, CancelWithdrawAccountBottomSheetViewFactoryModel>(
    app,
    pipelines
) {

    private val dataFactory = WithdrawalDataFactory()

    /**
     * Mutable so that clearViewFactoryModel can swap in a fresh instance; its LiveData fields are
     * what the view renders.
     */
    private var model = CancelWithdrawAccountBottomSheetViewFactoryModel()

    private val cancelWithdrawController by lazy { CancelWithdrawController() }
    private val pendingWithdrawsController by lazy { PendingWithdrawsController() }

    /**
     * Posted true on a deposit click, and false only when a first load finds no pending
     * withdrawals.
     */
    val goToDeposit = MutableLiveData<Boolean>()
    val coolOffPeriod = MutableLiveData<Boolean>()

    /**
     * Replaces the result message with the localized success text and the success icon.
     */
    private val successMessage = {
        model.resultMessage.value = Message(
            app.applicationContext.getString(R.string.cancel_withdrawal_success),
            backgroundColor = R.color.grey_light_slight_trans,
            icon = R.drawable.ic_kyc_success_icon
        )
    }

    private val setCoolOffPeriod = { state: Boolean ->
        coolOffPeriod.postValue(state)
    }
    /**
     * Posts false only for a null or zero count; a count such as 3 posts nothing, so goToDeposit
     * keeps its last value.
     */
    private val shouldGoToDeposit = { count: Int? ->
        when {
            count == null || count == 0 -> goToDeposit.postValue(false)
        }
    }
    /**
     * The session flag becomes true only for a non-zero count (3 gives true, 0 or null gives
     * false), while the manager receives the raw count, null included.
     */
    private val setPendingWithdrawals = { count: Int? ->
        NoviAccountStorage.shared.userSession?.pendingWithdraws = (count != null && count != 0)
        PendingWithdrawalsCountManager.updateValue(count)
    }

    // The error object holds the error name as its first key and the error code as its value
    private val convertJsonToPair = { error: JsonElement ->
        val name = error.asJsonObject.keySet().firstOrNull()
        val code = error.asJsonObject[name].asInt
        name to code
    }

    /**
     * The code decides the outcome: a Success state clears the message to an empty Message, and
     * any other state shows the error text with the name, or an empty name if the name is null.
     */
    private val errorConformer = { error: Pair<String?, Int> ->
        val name = error.first
        val code = error.second
        dataFactory.fetchResponseState(code).let {
            when (it) {
                ResponseState.Success -> {
                    model.resultMessage.value = Message()
                }
                else -> {
                    model.resultMessage.value = Message(
                        app.applicationContext.getString(R.string.withdrawal_no_results, name ?: ""),
                        backgroundColor = R.color.non_combined_color,
                        icon = R.drawable.ic_error
                    )
                }
            }
        }
    }

    /**
     * Besides the base cleanup, destroys both controllers and resets the model.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    /**
     * Loaded carries the same model instance that handleResponse fills, so the list appears
     * through its LiveData fields once the data is set.
     */
    fun fetchData(data: PendingWithdrawsResponse?) {
        if (data != null) {
            handleResponse(data, false)
        } else
            getPendingWithdrawals(false)
        handleViewModelState(ViewState.Loaded(model))
    }

    /**
     * Registers the three pipeline observers that removeObserversWithLifeCycle later removes by
     * the same owner.
     */
    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.cancelWithdrawalButtonClicked.observe(viewLifecycleOwner) {
            // A cancel click does nothing until a selection has been computed at least once.
            selectedWithdrawals?.let { withdrawalList ->
                cancelWithdrawal(withdrawalList.map { it.paymentId })
            }
        }
        pipelines.depositButtonClicked.observe(viewLifecycleOwner) {
            goToDeposit.postValue(true)
        }
        // Toggles the box, recomputes the selection and totals, then enables the button only if at
        // least one item is ticked.
        pipelines.checkBoxClick.observe(viewLifecycleOwner) { position ->
            updateCheckBoxes(position)
                .let(updateSelectedWithdrawals)
                .let { isEnable -> updateButtonState(isEnable) }
        }
    }

    /**
     * Flips only the item at the given position; an out-of-range position leaves every item
     * unchanged, and a null list stays null.
     */
    private val updateCheckBoxes = { position: Int ->
        model.listOfWithdrawals.value = model.listOfWithdrawals.value?.mapIndexed { index, data ->
            when (index) {
                position -> data.copy(isChecked = !data.isChecked)
                else -> data
            }
        }
    }
    private var selectedWithdrawals: List<WithdrawalItemData>? = null
    /**
     * Sums the ticked amounts, for example 10.5 and 4.5 giving 15.0, formatted once with zeros and
     * once without; with none ticked both show 0.0. Returns true when anything is ticked.
     */
    private val updateSelectedWithdrawals = { _: Unit ->
        selectedWithdrawals = model.listOfWithdrawals.value?.filter { it.isChecked }
        model.totalAmount.value = (selectedWithdrawals?.sumOf { it.amount } ?: 0.0).currencyFormatted()
        model.totalRoundedAmount.value = (selectedWithdrawals?.sumOf { it.amount } ?: 0.0).currencyFormattedWithoutZeros()
        selectedWithdrawals.isNullOrEmpty().not()
    }

    /**
     * Expects the button LiveData to already hold a GenericButtonData, since the cast fails on
     * anything else.
     */
    private val updateButtonState = { isEnable: Boolean ->
        model.buttonsConformer.cancelWithdrawalButton.value = when (isEnable) {
            // Enabled shows at full opacity, disabled at 0.4.
            true -> (model.buttonsConformer.cancelWithdrawalButton.value as GenericButtonData).copy(
                isEnabled = true, alpha = 1f
            )
            false -> (model.buttonsConformer.cancelWithdrawalButton.value as GenericButtonData).copy(
                isEnabled = false, alpha = .4f
            )
        }
    }

    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.depositButtonClicked.removeObservers(viewLifecycleOwner)
        pipelines.cancelWithdrawalButtonClicked.removeObservers(viewLifecycleOwner)
        pipelines.checkBoxClick.removeObservers(viewLifecycleOwner)
    }

    private fun getPendingWithdrawals(afterCancellation: Boolean) {
        val observer = pendingWithdrawsController.response
        val observeId = observer.hashCode().toString()
        // Disposing the earlier subscription under the same key keeps repeated calls from stacking
        // handlers on one response stream.
        disposables[observeId]?.dispose()
        disposables[observeId] = observer.subscribe {
            handleResponse(it, afterCancellation)
        }
        pendingWithdrawsController.fetchData()
    }

    private fun handleResponse(response: PendingWithdrawsResponse, afterCancellation: Boolean) {
        response.isCoolOffPeriod.let(setCoolOffPeriod)
        // After a cancellation an empty list does not post goToDeposit.
        if (!afterCancellation)
            response.count.let(shouldGoToDeposit)
        response.count.let(setPendingWithdrawals)
        model.listOfWithdrawals.value = dataFactory.convertWithdrawalsBottomSheetData()(
            response to userModel.isNotKycVerified
        )
        // The new list replaces the old checked states, so the selection, totals and button are
        // recomputed from it.
        updateSelectedWithdrawals(Unit)
            .let(updateButtonState)
    }

    private fun cancelWithdrawal(ids: List<Int>) {
        val observer = cancelWithdrawController.response
        val observeId = observer.hashCode().toString()
        disposables[observeId]?.dispose()
        disposables[observeId] = observer.subscribe {
            when{
                // An empty response counts as success; otherwise its first key and value are read
                // as the error name and code.
                it.isEmpty() -> successMessage()
                else -> errorConformer(convertJsonToPair(it))
            }
            // Runs after either outcome, so the list and the balance reflect whatever the server
            // kept.
            getPendingWithdrawals(true)
            userModel.fetchUserFunds()
        }
        // The ids must be set on the controller before the request is fired.
        cancelWithdrawController.initRequest(ids)
        cancelWithdrawController.fetchData()
    }

    private fun clearViewFactoryModel() {
        model = CancelWithdrawAccountBottomSheetViewFactoryModel()
    }

    private fun removeObservations() {
        cancelWithdrawController.destroy()
        pendingWithdrawsController.destroy()
        clearViewFactoryModel()
    }
}
