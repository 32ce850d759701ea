/*
 * Displays the expanded cashout button for one open bet and keeps it in step with cashout state
 * changes. bind fills the progress bar, the button view and the error text from the model's
 * conformer. Later states arrive through onNewState and handlingPartialButtonState from the
 * CashoutButtonViewConformer contract. onAttach attaches the button view when the row appears, and
 * onDetach and onDestroy dispose it again, which keeps the stored subscription and data tied to
 * the row's visible lifetime.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import rx.Subscription

class EventOpenBetsCashoutViewHolder(private val binding: HolderEventUserBetsOpenCashoutBinding) :
    BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root),
    CashoutButtonViewConformer {
    /**
     * Holds the subscription to cashout state updates between attachCashoutButtonView and
     * disposeCashoutButtonView.
     */
    override var cashoutStatesSubscriber: Subscription? = null
    override var data: CashoutButtonConformer? = null
    /**
     * EXPANDED is passed to cashoutButtonText and buttonTextSize to choose the text and size for
     * this row.
     */
    override val type: CashoutButtonViewType
        get() = CashoutButtonViewType.EXPANDED

    override val cashoutButtonBinding: View get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

    override fun onNewState(data: CashoutButtonConformer) {
        bindProgressBar(data)
        bindErrorView(data)
    }

    /**
     * In CONFIRMATION the progress bar is hidden and the cancel button is shown. In every other
     * state it is the other way round.
     */
    override fun handlingPartialButtonState(data: CashoutButtonConformer) {
        with(binding.cashoutButtonView) {
            val cashoutProgressBarVisibility =
                if (data.state == CashoutStates.CONFIRMATION) View.GONE else View.VISIBLE
            val cancellationButtonVisibility =
                if (data.state == CashoutStates.CONFIRMATION) View.VISIBLE else View.GONE
            // The amount is shown when cashout is available and not loading, or in DONE whatever
            // the availability. For example, isCashoutAvailable false with state DONE shows it,
            // and true with LOADING hides it.
            val cashoutAmounts =
                if ((data.isCashoutAvailable && data.state != CashoutStates.LOADING) || data.state == CashoutStates.DONE)
                    View.VISIBLE else View.GONE
            prgOpenBets.visibility = cashoutProgressBarVisibility
            cancellationButton.visibility = cancellationButtonVisibility
            openBetsCashoutAmountTxt.visibility = cashoutAmounts
            val (_, textColor) = data.getBackgroundResourceAndTextColorPair()
            with(openBetsCashoutTxt) {
                val text = data.cashoutButtonText(type)(GetStringDelegateImpl(context))
                setText(text)
                visibility = data.cashoutButtonVisibility()
                setTextColor(ContextCompat.getColor(context, textColor))
                // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to keep
                // it from being scaled a second time as sp.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(data.buttonTextSize(type))
                )
            }
            // The listener is set again on every state, so the cancel button uses the latest
            // conformer's handler.
            cancellationButton.setSafeOnClickListener(data.cancelClickLister())
        }
    }

    /**
     * A full bind also runs bindCashoutButtonView. onNewState only refreshes the progress bar and
     * error text.
     */
    override fun bind(data: OpenBetsCashoutButtonBinderModel) {
        bindProgressBar(data.cashoutButtonConformer)
        bindCashoutButtonView(data.cashoutButtonConformer)
        bindErrorView(data.cashoutButtonConformer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposeCashoutButtonView()
    }

    override fun onAttach() {
        super.onAttach()
        attachCashoutButtonView()
    }

    /**
     * Disposing on detach stops state updates for rows that have scrolled off the screen. onAttach
     * sets them up again.
     */
    override fun onDetach() {
        super.onDetach()
        disposeCashoutButtonView()
    }

    private fun bindProgressBar(data: CashoutButtonConformer) {
        with(binding.cashoutButtonView.prgOpenBets) {
            progress = data.cashoutProgressBarPercentage
            // The drawable comes from the conformer, so the bar's look changes with its state as
            // well as its percentage.
            progressDrawable = ContextCompat.getDrawable(context, data.cashoutProgressBarProgressDrawable())
        }
    }

    private fun bindErrorView(data: CashoutButtonConformer) {
        with(binding.cashOutButtonError.cCashOutErrorMsg) {
            // The conformer decides the error text's visibility. The message text is set even when
            // the view is hidden.
            visibility = data.errorTextViewVisibility()
            text = data.errorMessage
        }
    }
}
