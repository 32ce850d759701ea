/*
 * Binds a StopLossViewModel into one stop-loss cash-out row. It follows the same pattern as the
 * partial cash-out holder: the switch, seek bar, disabled overlay, manual-price field and embedded
 * keyboard are set from the model, and user input goes out through the constructor callbacks. The
 * difference is that an active stop-loss rule can be removed, either by switching the feature off
 * or with a dedicated remove button. Both paths call removeRuleActionListener with
 * PartialType.STOPLOSSCASHOUT.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.widget.SeekBar

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderStopLossCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class StopLossItemViewHolder(
    private val binding: HolderStopLossCashoutBinding,
    private val switchCallback: (Boolean) -> Unit,
    private val stopLossAmountCallback: (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit

) : BaseItemViewHolder<StopLossViewModel>(binding.root), VelbetecKeyboard.OnActionEvents {
    /**
     * Runs once per holder. The keyboard's key presses are routed to onKeyClick, and the keyboard
     * is reported as closed when the row is created.
     */
    init {
        binding.stopLossSortKeyBoard.actionEventListener = this
        binding.stopLossSortKeyBoard.toggleMax(true)
        keyBoardCallback.invoke(false)
    }

    override fun bind(data: StopLossViewModel) {
        binding.stopLossTitle.text = data.titleRes?.let { return@let context.getString(it) }
        binding.editStopLossManualPrice.isEnabled = data.getComponentUsability()
        binding.partialStopLossCashoutSeekbar.isEnabled = data.getComponentUsability()

        // Detaching before setting isChecked keeps the model's own value from reaching
        // switchCallback.
        binding.stopLossSwitch.setOnCheckedChangeListener(null)
        binding.stopLossSwitch.isChecked = data.getSwitchCheckPosition()
        binding.stopLossSwitch.isEnabled = data.getSwitchUsability()
        binding.stopLossCashoutText.text = context.getString(data.stopLossCashoutText())

        binding.stopLossSwitch.setOnCheckedChangeListener { _, isChecked ->
            switchCallback.invoke(isChecked)
            // Switching off stops seek bar reporting and closes the keyboard. The rule is removed
            // only when the bound model has isEnabledRule; otherwise takeIf yields null and run is
            // skipped.
            if (!isChecked) {
                binding.partialStopLossCashoutSeekbar.setOnSeekBarChangeListener(null)
                binding.partialStopLossCashoutSeekbar.invalidate()
                keyBoardCallback.invoke(false)
                data.takeIf { startItem -> startItem.isEnabledRule }?.run {
                    removeRuleActionListener.invoke(PartialType.STOPLOSSCASHOUT)
                }
            }
        }
        binding.noAvailableLayout.visibility = data.tabAvailability()
        binding.stopLossSwitch.visibility = data.switchVisibility()

        binding.disableViewStopLoss.visibility = data.viewForClickWhenIsDisable()
        binding.disableViewStopLoss.setOnClickListener {
            binding.partialStopLossCashOutError.visibility = data.errorVisibility(true)
        }
        binding.partialStopLossCashOutError.visibility = data.errorVisibility()
        binding.alertStopLossText.text = context.getString(data.getErrorText())

        // Progress is restored with the listener detached, so the bind itself does not fire
        // progressCallBack.
        binding.partialStopLossCashoutSeekbar.setOnSeekBarChangeListener(null)
        binding.partialStopLossCashoutSeekbar.progress = data.getProgress()
        binding.partialStopLossCashoutSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The 0–100 bar value is sent as a fraction, for example 80 becomes 0.8. Moving
                // the bar while the model is disabled also requests switching on.
                progressCallBack.invoke(progress / 100f)
                if (!data.isEnabled) {
                    switchCallback.invoke(true)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.seekBarStopLossEndValue.text = data.getMaxValue()
        binding.seekBarStopLossStartValue.text = data.getMinValue()
        binding.seekBarStopLossStartValue.visibility = data.visibilityOfMaxMinSeekbar()
        binding.seekBarStopLossEndValue.visibility = data.visibilityOfMaxMinSeekbar()

        binding.editStopLossManualPrice.text = data.manualPriceText()
        binding.editStopLossManualPrice.setBackgroundResource(data.manualPriceBackground())
        binding.stopLossViewLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                data.layoutColor()
            )
        )
        binding.stopLossSortKeyBoard.visibility = data.keyboardVisibility()
        binding.partialStopLossCashOutError.visibility = data.errorVisibility()

        // A tap enables the feature if it is off, reports the keyboard as open and shows it.
        binding.editStopLossManualPrice.setOnClickListener {
            if (!data.isEnabled) {
                switchCallback.invoke(true)
            }
            keyBoardCallback.invoke(true)
            binding.stopLossSortKeyBoard.handleKeyboard(true)
        }

        binding.apply {
            editStopLossManualPrice.text = data.manualPriceText()
            editStopLossManualPrice.setBackgroundResource(data.manualPriceBackground())

            // The remove button calls the removal callback on every tap, whatever the switch
            // state. Whether it is shown depends only on the model.
            removeStopLossRule.visibility = data.stopLossCashoutRuleVisibility()
            removeStopLossRule.setSafeOnClickListener {
                removeRuleActionListener.invoke(PartialType.STOPLOSSCASHOUT)
            }
        }
    }

    /**
     * Typed keys go out as raw strings for the owner to build the stop-loss amount.
     */
    override fun onKeyClick(value: String) {
        stopLossAmountCallback.invoke(value)
    }

    override fun onDeleteAll(showHint: Boolean) {}
}
