/*
 * Draws the single apply/confirm button row of a partial cash-out list and routes its taps back to
 * the caller. bind reads the view model's state, then sets the button's enabled flag, text, text
 * colour and background, and installs a click listener. Each listener passes the same state first
 * to clickCallBack and then to clickActionCallBack. The CLOSE state instead fires closeCallback at
 * bind time. Every bind ends by showing or hiding the error row from the model's errorMsgRes.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderApplyPartialCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel
import norbevel.novi.sportsbook.ui.views.animationable.CircularPrimaryGraylAnimatedDrawable

class ApplyCashOutViewItemHolder(
    private val binding: HolderApplyPartialCashoutBinding,
    private val clickCallBack: (PartialButtonState) -> Unit,
    private val clickActionCallBack: (PartialButtonState) -> Unit,
    private  val closeCallback:(Boolean) -> Unit,
) : BaseItemViewHolder<ApplyPartialCashOutViewModel>(binding.root) {

    override fun bind(data: ApplyPartialCashOutViewModel) {
        // Corner radius handed to the progress drawable built below.
        val radious = 10f

        binding.apply {

            // A new drawable is built on every bind but is only played by the CONFIRM /
            // ACCEPTED_CHANGES click listener.
            val drawable = CircularPrimaryGraylAnimatedDrawable(
                applyBtn , radious
            )
            // Turns off all-caps so the resource strings and the appended price show with their
            // own casing.
            applyBtn.btnIsAllCaps = false

            // Every branch that touches the button replaces the click listener, so a recycled
            // holder does not keep the previous state's handler. CLOSE and states reaching else
            // leave the button as the last bind left it.
            when(data.state){
                // applied rule State make cashout process
                PartialButtonState.APPLY -> {
                    // Uses the enabled background and white text, unlike the grey-text applicable
                    // style of the other action states.
                    applyBtn.isEnabled = true
                    applyBtn.setBackgroundResource(R.drawable.partial_cashout_apply_bg_enabled)
                    applyBtn.startAnimationBack()
                    applyBtn.setTextViewBtnColor(R.color.colorWhite)
                    // A non-empty price is appended after the model's button text with one space,
                    // e.g. price "12.50" gives "<button text> 12.50". A null or empty price falls
                    // back to the plain apply text.
                    applyBtn.btnText = (
                        if (data.price.isNullOrEmpty().not())
                        {
                            context.getString( data.getButtonText() ) +" "+ data.price
                        }
                        else
                        {
                            context.getString(R.string.apply_partial_cashout_text)
                        }
                    )
                    // Both callbacks receive data.state as it was at bind time, in this order:
                    // clickCallBack first, then clickActionCallBack.
                    applyBtn.setOnClickListener {
                        clickCallBack.invoke( data.state )
                        clickActionCallBack.invoke( data.state )

                    }



                }

                // has pending changes trigger to apply changes on the pending rules
                PartialButtonState.PENDING_ACCEPT_CHANGES -> {

                    applyBtn.isEnabled = true
                    applyBtn.btnText = context.getString(R.string.accept_changes_partial_cashout)
                    applyBtn.setTextViewBtnColor(R.color.colorPrimaryGreyText)
                    applyBtn.setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)
                    applyBtn.startAnimationBack()

                    applyBtn.setOnClickListener {
                        clickCallBack.invoke( data.state )
                        clickActionCallBack.invoke( data.state )

                    }


                }

                // remove the current selected rules
                PartialButtonState.REMOVE_RULE -> {

                    applyBtn.isEnabled = true
                    applyBtn.btnText =  context.getString(R.string.cashout_remove_rule) 
                    applyBtn.setTextViewBtnColor(R.color.colorPrimaryGreyText)
                    applyBtn.setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)
                    applyBtn.startAnimationBack()

                    applyBtn.setOnClickListener {
                        clickCallBack.invoke( data.state )
                        clickActionCallBack.invoke( data.state )

                    }


                }

                // confirm the pending changes and start the progress animation
                PartialButtonState.CONFIRM,
                PartialButtonState.ACCEPTED_CHANGES -> {

                    applyBtn.isEnabled = true
                    applyBtn.btnText = context.getString( R.string.confirm_partial_cashout )
                    applyBtn.setTextViewBtnColor(R.color.colorPrimaryGreyText)
                    applyBtn.setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)
                    applyBtn.startAnimationBack()
                    applyBtn.setOnClickListener {
                        clickCallBack.invoke( data.state )
                        clickActionCallBack.invoke( data.state )
                        // The progress animation starts only after both callbacks have run, inside
                        // the same click.
                        applyBtn.startAnimation( drawable )

                    }

                }

                // closes the current partial cashout
                PartialButtonState.CLOSE -> {

                    // Runs during bind itself, not on a tap, so it fires again each time this
                    // state is bound. The button's text, style and listener are not changed here.
                    closeCallback.invoke( true )

                }

                // rule not applicable, the button offers to close
                PartialButtonState.NON_APPLICABLE -> {

                    // Shown with the enabled style but offers to close. The tap still goes through
                    // both click callbacks with NON_APPLICABLE rather than through closeCallback.
                    applyBtn.isEnabled = true
                    applyBtn.btnText =  context.getString(R.string.close_partial_cashout_text) 
                    applyBtn.setTextViewBtnColor(R.color.colorWhite)
                    applyBtn.setBackgroundResource(R.drawable.partial_cashout_apply_bg_enabled)
                    applyBtn.startAnimationBack()
                    applyBtn.setOnClickListener {
                        clickCallBack.invoke( data.state )
                        clickActionCallBack.invoke( data.state )
                    }


                }

                else -> Unit
            }



            // Runs after the state switch for every state, including CLOSE and else, so the error
            // row always follows the current model.
            errorHandling( cashOutError,cCashOutErrorMsg, data.errorMsgRes )

        }
    }



    /**
     * A null errorMsgRes hides the whole error container and returns before the text is touched.
     * Any other value is resolved as a string resource and shown, e.g. a set id makes the
     * container VISIBLE with that string.
     */
    private fun errorHandling(cashoutError: ConstraintLayout, cashoutErrorTxt: TextView, errorMsgRes: Int? ) {
        if( errorMsgRes == null ){
            cashoutError.visibility = View.GONE
            return
        }
        cashoutError.visibility = View.VISIBLE
        cashoutErrorTxt.text = context.getString(errorMsgRes)
    }



}
