/*
 * Binds one accumulator bet row and turns presses on its embedded keyboard into stake updates.
 * bind stores the model in data and copies its texts, colours and visibilities onto the views.
 * Tapping the stake field opens the keyboard and reports the row through keyBoardAction.
 * onKeyClick then edits the stake field and sends a value capped at maxAmount to saveAmountAction,
 * so bind must run first. Submit also closes the keyboard.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination
import norbevel.novi.sportsbook.models.betslip.SelectionErrorData
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

@SuppressLint("NotifyDataSetChanged", "CheckResult")
class BetSlipAccumulatorViewHolder(
    val binding: BetslipAccumulatorHolderBinding,
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    internal
    val keyBoardAction: (Pair<String?, Int?>) -> Unit,
    private val maxAmount: (String?) -> Unit
) :
    BaseItemViewHolder<BetSlipAccumulatorCombination>(binding.root),
    VelbetecKeyboard.OnActionEvents,TextWatcher {

    /**
     * Last model passed to bind; onKeyClick reads it and does nothing while it is null.
     */
    var data: BetSlipAccumulatorCombination? = null
    init {
        // The keyboard starts hidden, and this holder receives its key events through
        // OnActionEvents.
        binding.betSlipSortKeyBoard.visibility = View.GONE
        binding.betSlipSortKeyBoard.actionEventListener = this
    }

    override fun bind(data: BetSlipAccumulatorCombination) {
        this.data = data
        // The keyboard is shown only when the model has it open and price editing is enabled.
        binding.betSlipSortKeyBoard.handleKeyboard(data.isKeyboardOpen && data.isPriceEditEnabled)
        binding.betSlipBetPrice.isEnabled(data.isPriceEditEnabled, data.isKeyboardOpen)
        binding.betSlipBetPrice.setTextToOverride(data.amountToOverride, true)
        binding.betSlipBetPrice.contentDescription = context.getText(R.string.betslip_accumulator_tag)
        // Must follow setTextToOverride, because the profit text is computed from the price value
        // that was just set.
        binding.betSlipProfit.text = data.saveAmount(binding.betSlipBetPrice.priceValue)

        binding.titleBet.text = context.getText(R.string.betslip_accumulator)
        binding.betSlipOddPrice.text = data.priceText
        binding.boostValue.text = data.boostCaption
        binding.layoutReturns.visibility = data.returnsLayoutVisibility
        binding.layoutMessage.visibility = data.errorMessageLayout
        // A missing error becomes an empty SelectionErrorData, so the check below skips it and the
        // message text is left as it was.
        val error = data.errorMessage ?: SelectionErrorData(null, null)
        if (error.error != null) {
            // error is a string resource id; a non-empty detail is appended after a space, giving
            // "<error text> <message>".
            val errorMessage = StringBuilder().append(context.getText(error.error))
            if (!error.message.isNullOrEmpty()) {
                errorMessage.append(" ").append(error.message)
            }
            binding.messageError.text = errorMessage
        }
        binding.boostWin.text = data.boostCalc
        binding.increase.visibility = data.priceBoostVisibility
        binding.boostWin.visibility = data.priceBoostVisibility
        binding.boostValue.visibility = data.priceBoostVisibility
        binding.freeBetLayout.visibility = data.freeBetLayoutVisibility
        binding.freeBetLayout.setBackgroundResource(data.freeBetLayoutBg)
        binding.freeBetAmount.text = data.freeBetAmount
        binding.betSlipBetPrice.setTextColor(ContextCompat.getColor(context, data.priceColor))
        binding.oddImgState.visibility = data.oddChangeVisibility.oddImgState
        data.oddChangeVisibility.oddImgStateIcon?.let {
            binding.oddImgState.setImageResource(
                it
            )
        }
        binding.betSlipOddPrice.setTextColor(ContextCompat.getColor(context, data.oddChangeVisibility.betSlipOddPriceColor))
        // The listener is set again on every bind, so it captures the current model's id. The row
        // is reported only through triggerWhenIsVisible.
        binding.betSlipBetPrice.setOnClickListener {
            binding.betSlipSortKeyBoard.handleKeyboard(shouldOpen = true, triggerWhenIsVisible = {
                keyBoardAction.invoke(Pair(data.id, bindingAdapterPosition))
            })
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onKeyClick(value: String) {
        data?.apply {
            // Key presses are ignored while the model is locked.
            if (isLocked) return

            // Delete is ignored when the stored amount is already 0.0.
            if (value == itemView.context.getString(R.string.keyboard_tag_delete) && amount == 0.0)
                return
            if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                val position = amount

                // Caps the stake: amount 50.0 with maxAmount 20.0 saves 20.0; a null maxAmount
                // makes the cap 0.0.
                val finalValue =
                    if (position>(data?.maxAmount?:0.0))
                        data?.maxAmount ?: 0.0
                    else
                        amount

                saveAmountAction.invoke(
                    Pair(id, finalValue)
                )
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                // After saving, a null id and position are sent, unlike the id/position pair sent
                // when the keyboard opens.
                keyBoardAction.invoke(Pair(null, null))
                return
            }
            // A "+5" key adds 5 to the current value, so a price of 10 becomes 15.0; every other
            // key goes to setText.
            if (value.startsWith("+")) {
                val sum = binding.betSlipBetPrice.priceValue + value.removePrefix("+").toDouble()
                binding.betSlipBetPrice.setTextToOverride(sum.toString())
            } else
                binding.betSlipBetPrice.setText(value)
            // Max has already gone through setText. It then asks for the maximum via the
            // combination id and returns without saving.
            if (value == itemView.context.getString(R.string.keyboard_tag_max)) {
                this@BetSlipAccumulatorViewHolder.maxAmount.invoke(data?.accumulatorCombination?.id)
                return
            }
            // Skips saving when the field text already equals the stored amount with trailing
            // zeros removed.
            if (binding.betSlipBetPrice.text.toString() == amount.toString().removeTrailingZeros())
                return
            // Uses the same cap as submit, applied to the field's current price value.
            val finalValue =
                if (binding.betSlipBetPrice.priceValue>(data?.maxAmount?:0.0))
                    data?.maxAmount ?: 0.0
                else
                    binding.betSlipBetPrice.priceValue
            saveAmountAction.invoke(
                Pair(id, finalValue)
            )
        }
    }

    /**
     * Clearing all input does nothing here; the stake changes only in onKeyClick.
     */
    override fun onDeleteAll(showHint: Boolean) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
