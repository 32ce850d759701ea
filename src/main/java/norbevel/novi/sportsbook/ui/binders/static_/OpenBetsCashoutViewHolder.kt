/*
 * Renders the expanded cashout button of an open bet, along with its progress bar and error
 * message. The holder implements CashoutButtonViewConformer by exposing a data slot, the EXPANDED
 * view type, a subscription slot and the button's parent container. The button view itself is
 * drawn by the inherited bindCashoutButtonView. bind draws the progress bar, the button and the
 * error view in turn, then removes tap handling and the foreground from the button container. The
 * partial-state handler sets the cancel button, the amount, the button text, and a confirmation
 * background for enabled or partial buttons. onNewState is empty, so pushed state changes do not
 * redraw this holder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewConformer
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import rx.Subscription

class OpenBetsCashoutViewHolder(private val binding: HolderUserBetsOpenCashoutBinding) :
        BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root),
        CashoutButtonViewConformer {
    /**
     * This is nullable and starts as null.
     */
    override var data: CashoutButtonConformer? = null
    /**
     * EXPANDED is passed to cashoutButtonText and buttonTextSize, so the text and its size pick
     * the expanded variant.
     */
    override val type: CashoutButtonViewType = CashoutButtonViewType.EXPANDED
    /**
     * Holds the rx subscription slot required by the conformer. It starts as null.
     */
    override var cashoutStatesSubscriber: Subscription? = null


    /**
     * The getter reads the parent container from the binding on each access.
     */
    override val cashoutButtonBinding: View
        get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

    override fun bind(data: OpenBetsCashoutButtonBinderModel) {
        bindProgressBar(data.cashoutButtonConformer)
        bindCashoutButtonView(data.cashoutButtonConformer)
        bindErrorView(data.cashoutButtonConformer)

        // A null listener plus a null foreground leaves the button container without tap handling
        // or a pressed overlay after each bind.
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setSafeOnClickListener(null)
        binding.cashoutButtonView.openBetsCashoutBtnContainer.foreground = null
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun handlingPartialButtonState(data: CashoutButtonConformer) {
        // The cancellation button may be absent from the layout. It is visible only in the
        // CONFIRMATION state.
        binding.cashoutButtonView.cancellationButton?.visibility =
                if (data.state == CashoutStates.CONFIRMATION) View.VISIBLE else View.GONE

        // && binds tighter than ||, so the amount is visible for (available and not LOADING) or
        // DONE. For example, available and LOADING hides it, while DONE shows it even when cashout
        // is unavailable.
        binding.cashoutButtonView.openBetsCashoutAmountTxt.visibility =
                if (data.isCashoutAvailable && data.state != CashoutStates.LOADING ||
                        data.state == CashoutStates.DONE
                ) View.VISIBLE else View.GONE

        val (backgroundResource, textColor) = data.getBackgroundResourceAndTextColorPair()
        binding.cashoutButtonView.openBetsCashoutTxt?.let {
            // cashoutButtonText returns a function, which is invoked with a string delegate built
            // on the text view's context.
            it.setText((data.cashoutButtonText(this.type))(GetStringDelegateImpl(it.context)))
            it.visibility = data.cashoutButtonVisibility()
            it.setTextColor(ContextCompat.getColor(it.context, textColor))
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, it.context.resources.getDimension(
                    data.buttonTextSize(this.type)
            )
            )
        }

        // Both the safe listener and the plain listener are cleared, so no click handler remains
        // on the container.
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setSafeOnClickListener(null)
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setOnClickListener(null)

        // Only the enabled or partial backgrounds are swapped for the confirmation background. Any
        // other background value leaves the container unchanged here.
        if (
                backgroundResource == R.drawable.cashout_btn_background_enabled ||
                backgroundResource == R.drawable.partial_cashout_btn_background
        ) {
            binding.cashoutButtonView.openBetsCashoutBtnContainer
                    .setBackgroundResource(R.drawable.cashout_btn_background_confirmation)
        }


    }

    private fun bindProgressBar(data: CashoutButtonConformer) {
        // The bar's progress and its drawable both come from the conformer, so the fill and its
        // style change together.
        binding.cashoutButtonView.prgOpenBets.progress = data.cashoutProgressBarPercentage
        binding.cashoutButtonView.prgOpenBets.progressDrawable = ContextCompat.getDrawable(
                context, data.cashoutProgressBarProgressDrawable()
        )
    }


    private fun bindErrorView(data: CashoutButtonConformer) {
        // The error visibility and the message are taken from the same conformer as the button.
        binding.cashOutButtonError.cCashOutErrorMsg.visibility = data.errorTextViewVisibility()
        binding.cashOutButtonError.cCashOutErrorMsg.setText(data.errorMessage)
    }

    override fun onNewState(data: CashoutButtonConformer) {}
}
