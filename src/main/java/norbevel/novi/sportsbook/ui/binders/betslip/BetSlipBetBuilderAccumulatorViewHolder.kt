/*
 * Shows one bet-builder accumulator row and edits its stake with the embedded keyboard. bind
 * copies the model's display fields into the views and re-creates every click listener, so each
 * listener closes over the model from the latest bind. That same model is kept in data, which
 * onKeyClick reads for the lock flag, stored amount, max amount and id. Key presses update the
 * stake field and report the stake through saveAmountAction, capped at maxAmount. A key that
 * arrives before the first bind does nothing.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleBetSlipKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

class BetSlipBetBuilderAccumulatorViewHolder(
        val binding: BetslipBetBuilderAccumulatorHolderBinding,
        private val saveAmountAction: ((Pair<String, Double>) -> Unit),
        private val keyBoardAction: ((Pair<String?, Int?>) -> Unit),
        private val deleteAction: ((BetSlipRemoveItemModel) -> Unit),
        private val selectionAction: ((String) -> Unit),
        private val bankerAction: ((String) -> Unit),
        private val expandOptions: ((String) -> Unit),
        private val maxAmount: (String?) -> Unit

) : BaseItemViewHolder<BetBuilderMultipleModel>(binding.root), VelbetecKeyboard.OnActionEvents, TextWatcher  {


    /**
     * Stays null until bind runs, and onKeyClick returns early while it is null.
     */
    var data: BetBuilderMultipleModel? = null

    init {
        // Registering this holder as the listener is what routes key presses from the embedded
        // keyboard into onKeyClick.
        binding.betSlipSortKeyBoard.visibility = View.GONE
        binding.betSlipSortKeyBoard.actionEventListener = this
    }

    override fun bind(data: BetBuilderMultipleModel) {
        this.data = data
        binding.root.setBackgroundColor(ContextCompat.getColor(context,data.rootViewBgColor))

        binding.betSlipSortKeyBoard.handleBetSlipKeyboard(data.isKeyboardOpen && data.isPriceEditEnabled)(false)
        // The value passed is true only when the model has its keyboard open and is also selected.
        binding.betSlipSortKeyBoard.handleKeyboard(data.isKeyboardOpen && data.isSelected)

        binding.betSlipBetPrice.isEnabled(data.isPriceEditEnabled, data.isKeyboardOpen)
        binding.betSlipBetPrice.setTextColor(ContextCompat.getColor(context,data.priceColor))
        binding.betSlipBetPrice.setTextToOverride(data.amountToOverride, true)
        binding.dividerView.visibility = data.diverVisibility
        binding.betSlipOddPrice.text = data.price
        binding.removeBetBuilderImg.isEnabled = data.isSelected
        binding.imgBanker.isEnabled = data.isSelected

        binding.freeBetLayout.visibility = data.freeBetLayoutVisibility
        binding.freeBetLayout.setBackgroundResource(data.freeBetLayoutBg)
        binding.imgFreeBet.visibility = data.freeBetImgVisibility
        binding.freeBetAmount.text = data.freeBetAmount


        binding.nonCombinedView.visibility = data.nonCombinableVisibility
        binding.nonCombinedLayout.visibility = data.nonCombinableVisibility

        binding.imgBanker.visibility = data.bankerVisibility
        binding.imgBanker.setBackgroundResource(data.bankerImg)
        binding.imgBankerText.setTextColor(ContextCompat.getColor(context,data.imgBankerTextColor))
        // Reports this row's id and current adapter position through the callback that
        // handleKeyboard receives as triggerWhenIsVisible.
        binding.betSlipBetPrice.setOnClickListener {
            binding.betSlipSortKeyBoard.handleKeyboard(true, triggerWhenIsVisible = {
                keyBoardAction(Pair(data.id, bindingAdapterPosition))
            })
        }
        binding.removeBetBuilderImg.setOnClickListener {
            deleteAction(data.deletionForBetBuilder)
        }


        binding.selectionLayout.visibility = data.selectionVisibility
        binding.betSlipBetBuilderHeader.selectionCheckBox.visibility = data.selectionBoxVisibility
        binding.betSlipBetBuilderHeader.selectionCheckBox.isChecked = data.isSelected

        // The checkbox is flipped by hand before the selection is reported. It is then followed by
        // an all-null keyboard pair.
        binding.betSlipBetBuilderHeader.selectionCheckBox.setOnClickListener {
            binding.betSlipBetBuilderHeader.selectionCheckBox.isChecked =
                    !binding.betSlipBetBuilderHeader.selectionCheckBox.isChecked
            selectionAction(data.betSlipSelectionBetBuilder.id)
            keyBoardAction(Pair(null,null))

        }

        binding.imgBanker.setOnClickListener {
            bankerAction(data.betSlipSelectionBetBuilder.id)
        }

        binding.betSlipBetBuilderHeader.titleBet.setTextColor(ContextCompat.getColor(context,data.titleBetColor))
        binding.singleSelectionBBLayout.visibility = data.warningLayoutVisibility

        binding.optionsBet.text = context.getString(R.string.choices, data.itemsSize)
        binding.imgArrow.rotation = data.rotation
        binding.cardViewChoices.setCardBackgroundColor(ContextCompat.getColor(context,data.dropDownChoicesColor))
        binding.cardViewChoices.visibility = data.dropDownChoicesVisibility

        binding.cardViewChoices.setOnClickListener {
            // Tapping the choices card does nothing when the model has no id.
            data.id?.let {
                expandOptions(it)
            }
        }

        binding.oddImgState.visibility = data.oddChangeVisibility.oddImgState
        binding.betSlipOddPrice.setTextColor(ContextCompat.getColor(context,data.oddChangeVisibility.betSlipOddPriceColor))
        // When the icon is null, no image is set, and whatever image the view already holds stays
        // in place.
        data.oddChangeVisibility.oddImgStateIcon?.let { value -> binding.oddImgState.setImageResource(value) }

    }
    /**
     * The TextWatcher callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun onKeyClick(value: String) {
        data?.let {
            // A locked model ignores every key.
            if (it.isLocked) return

            // Delete is ignored when the stored amount is already 0.0.
            val updateValue =
                value == itemView.context.getString(R.string.keyboard_tag_delete) && it.amount == 0.0

            if (updateValue) return


            if(value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                // Submit caps the stored amount, not the text in the field. With amount 150.0 and
                // maxAmount 100.0, it saves 100.0. A null maxAmount counts as 0.0, so with no
                // maximum any positive amount is saved as 0.0.
                val updatedValue = if (it.amount > (data?.maxAmount ?: 0.0)) {
                    data?.maxAmount ?: 0.0
                }else{
                    it.amount
                }
                // A null id returns here, before the keyboard is hidden and before the null pair
                // is sent.
                saveAmountAction(Pair(it.id?:return,updatedValue))
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                keyBoardAction(Pair(null,null))
                return
            }


            // Quick-amount keys ("+N") add to the current stake
            if (value.startsWith("+")) {
                val updatedAmount = (binding.betSlipBetPrice.priceValue) + (value.removePrefix("+").toDouble())
                binding.betSlipBetPrice.setTextToOverride(updatedAmount.toString())
            } else {
                // Every other key goes to setText first, including the max tag, which is only
                // checked afterwards.
                binding.betSlipBetPrice.setText(value)
            }

            if (value == itemView.context.getString(R.string.keyboard_tag_max)) {
                // The max key reports the combination single's id rather than this row's id, and
                // it returns without saving a stake.
                maxAmount(data?.betSlipCombinationSingle?.id)
                return
            }


            // Nothing is saved when the field text already matches the stored amount with its
            // trailing zeros removed, so a stake that has not changed is not reported again.
            if (binding.betSlipBetPrice.text.toString() == it.amount.toString().removeTrailingZeros()) {
                return
            }


            // The live edit is capped the same way as submit, but here the value comes from the
            // field and the keyboard stays open.
            val updatedValue = if (binding.betSlipBetPrice.priceValue > (data?.maxAmount ?: 0.0)) {
                data?.maxAmount ?: 0.0
            }else{
                binding.betSlipBetPrice.priceValue
            }
            saveAmountAction(Pair(it.id?:return, updatedValue))
        }
    }

    /**
     * Clearing all input is ignored by this holder.
     */
    override fun onDeleteAll(showHint: Boolean) {}
}
