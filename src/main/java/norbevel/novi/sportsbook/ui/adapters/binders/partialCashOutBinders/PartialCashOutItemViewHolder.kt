/*
 * Binds a PartialViewModel into one partial cash-out row: the texts, the min and max labels, the
 * seek bar, the switch, the disabled overlay with its error, the manual-price field and an
 * embedded VelbetecKeyboard. Nothing the user does changes the model here. Switch state, seek bar
 * fraction, typed key values and keyboard open or closed are passed out through the constructor
 * callbacks, and the owner is expected to update the model and rebind. Each listener is detached
 * before its widget is set from the model, so a rebind does not echo model values back into the
 * callbacks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.widget.SeekBar

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPartialCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard

class PartialCashOutItemViewHolder(
    private val binding: HolderPartialCashoutBinding,
    val switchCallBack: (Boolean) -> Unit,
    val progressCallBack: (Float) -> Unit,
    private val partialCashOutCallback: (String) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
) : BaseItemViewHolder<PartialViewModel>(binding.root), VelbetecKeyboard.OnActionEvents {
    /**
     * Runs once per holder, not on every bind. The holder becomes the keyboard's action listener,
     * and keyBoardCallback(false) reports the keyboard as closed as soon as a row is created.
     */
    init {
        binding.partialSortKeyBoard.actionEventListener = this
        binding.partialSortKeyBoard.toggleMax(true)
        keyBoardCallback.invoke(false)
    }

    override fun bind(data: PartialViewModel) {
        binding.partialCashouTitle.text = data.titleRes?.let { return@let context.getString(it) }
        binding.partialCashoutText.text = context.getString(data.partialCashoutText())
        binding.remainingBet.text = context.getString(data.getRemainingBetValue())
        binding.refundBet.text = context.getString(data.getRefundBetValue())
        binding.getPartialMaxProfit.text = data.getPartialRemainingAmount()
        binding.getPartialCurrentProfit.text = data.getPartialReturnsWithRemainingAmount()

        binding.seekBarStartValue.text = data.getMinValue()
        binding.seekBarEndValue.text = data.getMaxValue()
        binding.seekBarStartValue.visibility = data.visibilityOfMaxMinSeekbar()
        binding.seekBarEndValue.visibility = data.visibilityOfMaxMinSeekbar()
        binding.editManualPrice.isEnabled = data.getComponentUsability()
        binding.partialCashoutSeekbar.isEnabled = data.getComponentUsability()

        binding.disableViewPartialCashout.visibility = data.viewForClickWhenIsDisable()
        binding.disableViewPartialCashout.setOnClickListener {
            binding.partialCashoutError.visibility = data.errorVisibility(true)
        }
        binding.partialCashoutError.visibility = data.errorVisibility()
        binding.alertText.text = context.getString(data.getErrorText())

        // Clearing the listener first keeps the isChecked assignment below from calling
        // switchCallBack with the model's own value.
        binding.partialCashOutSwitch.setOnCheckedChangeListener(null)
        binding.partialCashOutSwitch.isChecked = data.getSwitchCheckPosition()
        binding.partialCashOutSwitch.isEnabled = data.getSwitchUsability()
        binding.partialCashOutSwitch.visibility = data.switchVisibility()
        binding.noAvailableLayout.visibility = data.tabAvailability()
        binding.partialCashOutSwitch.setOnCheckedChangeListener { _, isChecked ->
            switchCallBack.invoke(isChecked)
            // Turning the switch off detaches the seek bar listener, so later progress changes are
            // no longer reported, and tells the owner the keyboard is closed.
            if(!isChecked) {
                binding.partialCashoutSeekbar.setOnSeekBarChangeListener(null)
                binding.partialCashoutSeekbar.invalidate()
                keyBoardCallback.invoke(false)
            }
        }

        // The seek bar is detached while progress is set, so restoring progress from the model
        // does not fire progressCallBack.
        binding.partialCashoutSeekbar.setOnSeekBarChangeListener(null)
        binding.partialCashoutSeekbar.progress = data.getProgress()
        binding.partialCashoutSeekbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The bar's 0–100 integer becomes a fraction, for example 45 becomes 0.45.
                // fromUser is ignored, so any later change made from code is reported as well.
                progressCallBack.invoke(progress / 100f)
                // data is the model captured at this bind. Moving the bar while the feature is off
                // also asks the owner to switch it on.
                if(!data.isEnabled) {
                    switchCallBack.invoke(true)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.partialCashoutAdditionalInfo.visibility = data.additionalInfoVisibility()
        binding.partialSortKeyBoard.visibility = data.keyboardVisibility()
        binding.viewLayout.setBackgroundColor(ContextCompat.getColor(context, data.layoutColor()))

        binding.editManualPrice.setBackgroundResource(data.manualPriceBackground())
        binding.editManualPrice.text = data.manualPriceText()
        // A tap turns the feature on if it is off, reports the keyboard as open, and shows the
        // embedded keyboard.
        binding.editManualPrice.setOnClickListener {
            if(!data.isEnabled) {
                switchCallBack.invoke(true)
            }
            keyBoardCallback.invoke(true)
            binding.partialSortKeyBoard.handleKeyboard(true)
        }
    }
    /**
     * Each key is forwarded as its raw string, and any parsing is left to the owner.
     */
    override fun onKeyClick(value: String) {
        partialCashOutCallback.invoke(value)
    }
    override fun onDeleteAll(showHint: Boolean) {}

}
