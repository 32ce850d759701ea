/*
 * Binds one multiple/system stake row of the bet slip and lets the user edit its stake with an
 * in-row custom keyboard. `bind` stores the model and paints the row, and a tap on the stake field
 * opens the keyboard. Each key press then reaches `onKeyClick`, which edits the field and reports
 * through three callbacks: `saveAmountAction` with (id, clamped amount), `keyBoardAction` with
 * (id, adapter position) on open or (null, null) on close, and `maxAmount` with the combination
 * system id. Key presses are ignored until `bind` has stored a model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipSystemModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.setBottomMargin

/**
 * The three lambdas are the only outward channel, so the owner must persist amounts, track which
 * row's keyboard is open and resolve the max stake.
 */
class BetSlipMultiplyViewHolder(
    val binding: BetslipMultiplesHolderBinding,
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit,
    private val maxAmount: (String?) -> Unit
) :
    BaseItemViewHolder<BetSlipSystemModel>(binding.root), VelbetecKeyboard.OnActionEvents,
    TextWatcher {
    /**
     * Latest bound model, read by `onKeyClick`; null before the first `bind`, in which case every
     * key press does nothing.
     */
    var data: BetSlipSystemModel? = null

    init {
        // The keyboard starts hidden and this holder receives its key events; later visibility
        // comes from `isKeyboardOpen` in `bind`.
        binding.betSlipSortKeyBoard.visibility = View.GONE
        binding.betSlipSortKeyBoard.actionEventListener = this
    }

    override fun bind(data: BetSlipSystemModel) {
        this.data = data

        binding.betSlipSortKeyBoard.handleKeyboard(data.isKeyboardOpen)
        binding.betSlipBetPrice.isEnabled(data.isTxtPriceEnabled, data.isKeyboardOpen)
        binding.betSlipBetPrice.setTextToOverride(data.amountToOverride, isInitial = true)

        binding.returnsText.visibility = data.returnsTextVisibility
        binding.maxBetReturns.visibility = data.returnsTextVisibility
        // The returns text comes from the model's `saveAmount` applied to the field's current
        // numeric value, so it must run after the field text is set above.
        binding.returnsText.text = data.saveAmount(binding.betSlipBetPrice.priceValue)

        binding.betAmount.visibility = data.amountTextVisibility
        binding.betText.visibility = data.amountTextVisibility
        binding.betText.text = data.amountToDisplay
        binding.titleBet.text = context.getText(data.title)
        binding.betsCount.text = data.getCount
        binding.betSlipOddPrice.text = data.priceText

        binding.betSlipBetPrice.setTextColor(ContextCompat.getColor(context, data.priceColor))
        binding.betSlipBetPrice.contentDescription = data.contentDescription

        binding.oddImgState.visibility = data.oddChangeVisibility.oddImgState
        data.oddChangeVisibility.oddImgStateIcon?.let { binding.oddImgState.setImageResource(it) }
        binding.betSlipOddPrice.setTextColor(
            ContextCompat.getColor(
                context,
                data.oddChangeVisibility.betSlipOddPriceColor
            )
        )


        // Opening reports the row id and current adapter position from the keyboard's callback, so
        // the owner can know which row is being edited.
        binding.betSlipBetPrice.setOnClickListener {
            binding.betSlipSortKeyBoard.handleKeyboard(true, null) {
                keyBoardAction.invoke(Pair(data.id, this.bindingAdapterPosition))
            }
        }

        binding.container.setBottomMargin(data.bottomMargin)
    }

    override fun onKeyClick(value: String) {
        data?.let {
            // A locked model ignores every key, including submit.
            if (it.isLocked) return

            // Delete is ignored when the stored amount is exactly 0.0, so there is nothing to
            // erase.
            if (value == itemView.context.getString(R.string.keyboard_tag_delete)
                && it.amount == 0.0
            ) {
                return
            }

            if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                // Submit clamps the stored amount to `maxAmount`, e.g. 50.0 with a max of 20.0
                // saves 20.0. A null max counts as 0.0, so any positive amount then saves 0.0.
                val betAmount = if (it.amount > (this.data?.maxAmount ?: 0.0)) {
                    this.data?.maxAmount ?: 0.0
                } else it.amount

                saveAmountAction.invoke(Pair(it.id, betAmount))
                // After saving, the keyboard hides and (null, null) tells the owner that no row is
                // being edited.
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                keyBoardAction.invoke(Pair(null, null))
            } else {
                // Keys such as "+10" add to the current value, e.g. 5.0 becomes 15.0 and is
                // written back as "15.0". Other keys go to the field's `setText` as they are.
                if (value.startsWith("+")) {
                    val price =
                        binding.betSlipBetPrice.priceValue + value.removePrefix("+").toDouble()
                    binding.betSlipBetPrice.setTextToOverride(price.toString())
                } else {
                    binding.betSlipBetPrice.setText(value)
                }

                //update data with new price
                if (value == itemView.context.getString(R.string.keyboard_tag_max)) {
                    // The max key does not save here; it only passes the combination system id
                    // (possibly null) to the owner.
                    maxAmount.invoke(this.data?.combinationSystem?.id)
                } else {
                    // The amount is saved only when the field text differs from the stored amount
                    // with trailing zeros removed, so a key that leaves the value unchanged
                    // triggers no save. The saved value uses the same clamp to `maxAmount` as
                    // submit.
                    if (binding.betSlipBetPrice.text.toString() != it.amount.toString().removeTrailingZeros()) {
                        val betAmount = if (binding.betSlipBetPrice.priceValue > (
                                this.data?.maxAmount ?: 0.0
                                )
                        ) {
                            this.data?.maxAmount ?: 0.0
                        } else binding.betSlipBetPrice.priceValue
                        saveAmountAction.invoke(Pair(it.id, betAmount))
                    }
                }
            }
        }
    }

    private fun updateData() {
        data?.let { it ->
            binding.returnsText.text = it.saveAmount(binding.betSlipBetPrice.priceValue)
        }
    }

    override fun onDeleteAll(showHint: Boolean) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
