/*
 * Keeps a cashout button view in step with the cashout states pushed by CashoutManager.
 * bindCashoutButtonView subscribes to subjectCashOutStates and then stores the model and fills the
 * button's views. attachCashoutButtonView resubscribes with the stored data, and
 * disposeCashoutButtonView drops the subscription. Each emitted map is looked up by the model's
 * id; a match copies the model with the new state, rebinds the views with it and passes it to
 * onNewState.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription

interface CashoutButtonViewConformer {

    var data: CashoutButtonConformer?
    var cashoutStatesSubscriber: Subscription?

    val type: CashoutButtonViewType
    val cashoutButtonBinding: View


    fun attachCashoutButtonView() {
        data?.let { initCashoutStateSubscriber(it) }
    }

    fun bindCashoutButtonView(data: CashoutButtonConformer) {
        initCashoutStateSubscriber(data)
        bindModel(data)
    }

    fun onNewState(data: CashoutButtonConformer)

    fun disposeCashoutButtonView() {
        cashoutStatesSubscriber?.unsubscribe()
    }

    private fun bindModel(model: CashoutButtonConformer) {
        // Storing the model here means a later attachCashoutButtonView resubscribes with the most
        // recently bound state.
        data = model

        bindCashoutButton(model)

    }

    private fun bindCashoutButton(model: CashoutButtonConformer) {

        val btnCashout = cashoutButtonBinding.findViewById<FrameLayout>(R.id.openBetsCashoutBtnContainer)
        val cashoutViewPrg = btnCashout.findViewById<ProgressBar>(R.id.cashoutViewPrg)
        val cashOutSuccessImg = cashoutButtonBinding.findViewById<ImageView>(R.id.cashOutSuccessImg)
        val amountTxt = cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt)
        // Background and text colour come together from the model; only the background is applied
        // below.
        val (backgroundResource, textColor) = model.getBackgroundResourceAndTextColorPair()

        btnCashout?.isEnabled = model.isCashoutButtonEnabled


        cashOutSuccessImg.visibility = model.cashOutImgVisibility
        amountTxt.text = model.amountCashOut
        btnCashout?.setBackgroundResource(backgroundResource)
        btnCashout?.setSafeOnClickListener(model.buttonClickListener())
        cashoutViewPrg?.visibility = model.buttonLoadingVisibility()

        // Runs last, so an implementer's override sees the views already filled by the base
        // binding.
        handlingPartialButtonState(model)
    }

    fun handlingPartialButtonState(data: CashoutButtonConformer) {

    }

    private fun initCashoutStateSubscriber(model: CashoutButtonConformer) {
        // Dropping the previous subscription keeps one live listener per view; without it a
        // rebound or reattached view would react to updates for its old model too.
        cashoutStatesSubscriber?.unsubscribe()
        cashoutStatesSubscriber = CashoutManager.subjectCashOutStates.subscribe(
            {
                // View updates are posted to the main dispatcher so they run on the UI thread
                // whatever thread emitted the map.
                CoroutineScope(Dispatchers.Main).launch {
                    toggleButtonState(model)(it)
                }
            },
            { throwable ->
                Log.e("CashoutView", "CashoutManager.subjectCashOutStates subscribe error", throwable)
            }
        )
    }

    // Rebinds the button with the new state when the manager reports one for this bet
    private fun toggleButtonState(model: CashoutButtonConformer): (cashoutAPIMap: Map<Int, CashoutStates>) -> Unit = { cashoutManagerMap ->
        cashoutManagerMap[model.id]?.let { cashoutState ->

            model.copy(state = cashoutState).apply {
                // The subscription still holds the model it was created with, so each later state
                // is copied from that model rather than from this rebound copy.
                bindModel(this)
                onNewState(this)
            }
        }
    }
}
