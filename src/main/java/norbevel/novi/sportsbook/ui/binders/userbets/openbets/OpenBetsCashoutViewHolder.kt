/*
 * Binds the expanded cashout button of an open bet: its progress bar, texts and colours, cancel
 * button and error message, all read from a CashoutButtonConformer. A full bind sets the progress
 * bar, the button and the error view, while onNewState refreshes only the progress bar and the
 * error. The cashout button view is attached when the holder attaches to the window. It is
 * disposed both on detach and on the lifecycle ON_DESTROY event.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import rx.Subscription

internal class OpenBetsCashoutViewHolder(private val binding: HolderUserBetsOpenCashoutBinding) :
    BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root), CashoutButtonViewConformer {

    override var data: CashoutButtonConformer? = null
    override var cashoutStatesSubscriber: Subscription? = null
    /**
     * EXPANDED picks which button text and text size variant the conformer returns in
     * handlingPartialButtonState.
     */
    override val type: CashoutButtonViewType = CashoutButtonViewType.EXPANDED
    override val cashoutButtonBinding: View
        get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

    override fun onAttach() {
        super.onAttach()
        attachCashoutButtonView()
    }

    override fun bind(data: OpenBetsCashoutButtonBinderModel) {
        bindProgressBar(data.cashoutButtonConformer)
        bindCashoutButtonView(data.cashoutButtonConformer)
        bindErrorView(data.cashoutButtonConformer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposeCashoutButtonView()
    }

    /**
     * disposeCashoutButtonView runs both here and on ON_DESTROY, so it can be called twice for the
     * same holder.
     */
    override fun onDetach() {
        super.onDetach()
        disposeCashoutButtonView()
    }

    /**
     * The button texts and visibilities are not rebound here, only the progress and error parts.
     */
    override fun onNewState(data: CashoutButtonConformer) {
        bindProgressBar(data)
        bindErrorView(data)
    }

    override fun handlingPartialButtonState(data: CashoutButtonConformer) = with(binding) {
        // CONFIRMATION hides the progress bar and shows the cancel button, and every other state
        // does the reverse.
        val cashoutProgressVisibility = if (data.state == CashoutStates.CONFIRMATION) View.GONE else View.VISIBLE
        val cancelButtonVisibility = if (data.state == CashoutStates.CONFIRMATION) View.VISIBLE else View.GONE
        // Because && binds before ||, DONE shows the amount even when isCashoutAvailable is false,
        // while LOADING hides it even when cashout is available.
        val cashoutAmountVisibility = if (data.isCashoutAvailable && data.state != CashoutStates.LOADING
            || data.state == CashoutStates.DONE) View.VISIBLE else View.GONE
        cashoutButtonView.prgOpenBets.visibility = cashoutProgressVisibility
        cashoutButtonView.cancellationButton.visibility = cancelButtonVisibility
        cashoutButtonView.openBetsCashoutAmountTxt.visibility = cashoutAmountVisibility
        // Only the text colour is used here, and the background half of the pair is ignored.
        val (_, cashoutTextColor) = data.getBackgroundResourceAndTextColorPair()
        cashoutButtonView.openBetsCashoutTxt.apply {
            text = data.cashoutButtonText(type)(GetStringDelegateImpl(context))
            visibility = data.cashoutButtonVisibility()
            setTextColor(ContextCompat.getColor(context, cashoutTextColor))
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                data.buttonTextSize(type))
            )
        }
        // The listener is set again on each call, so the cancel action always comes from the
        // latest conformer.
        cashoutButtonView.cancellationButton.setSafeOnClickListener(data.cancelClickLister())
    }

    private fun bindProgressBar(data: CashoutButtonConformer) = with(binding) {
        cashoutButtonView.prgOpenBets.progress = data.cashoutProgressBarPercentage
        // The drawable resource is chosen by the conformer, so the bar's look follows its data as
        // well as its progress value.
        cashoutButtonView.prgOpenBets.progressDrawable = ContextCompat.getDrawable(context, data.cashoutProgressBarProgressDrawable())
    }

    private fun bindErrorView(data: CashoutButtonConformer) = with(binding) {
        cashOutButtonError.cCashOutErrorMsg.visibility = data.errorTextViewVisibility()
        cashOutButtonError.cCashOutErrorMsg.text = data.errorMessage
    }

}
