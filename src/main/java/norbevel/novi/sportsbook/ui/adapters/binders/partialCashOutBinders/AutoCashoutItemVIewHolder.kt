/*
 * Binds an AutoCashOutViewModel to the auto cash-out row. The model supplies every text, enabled
 * flag, visibility and colour. User actions leave only through the constructor lambdas: the
 * switch, the price field, the seek bar, the remove button and the embedded keyboard all report to
 * the owner rather than changing the model, so the owner has to update the model and trigger a
 * rebind. Listeners are detached before values are written so that refreshing a recycled row does
 * not replay user callbacks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.widget.SeekBar
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderAutoCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class AutoCashoutItemVIewHolder constructor(
    private val binding: HolderAutoCashoutBinding,
    private val switchCallBack: (checked: Boolean) -> Unit,
    private val partialCashOutCallback: (data: String) -> Unit,
    private val removeRuleActionListener: (type: PartialType) -> Unit,
    private val keyBoardCallback: (data: Boolean) -> Unit,
    private val progressCallBack: (data: Float) -> Unit,
) : BaseItemViewHolder<AutoCashOutViewModel>(binding.root), VelbetecKeyboard.OnActionEvents {

    /**
     * Runs once per holder rather than per bind: it registers this holder for the keyboard's key
     * events and reports the keyboard as closed to the owner before any row is bound.
     */
    init {
        binding.autoSortKeyBoard.actionEventListener = this
        binding.autoSortKeyBoard.toggleMax(true)
        keyBoardCallback(false)
    }

    override fun bind(data: AutoCashOutViewModel) {
        binding.autoCashoutTitle.text = data.titleRes?.let { context.getString(it) }
        binding.editAutoManualPrice.isEnabled = data.getComponentUsability()
        binding.autoCashoutSwitch.isEnabled = data.getSwitchUsability()
        binding.partialAutoCashoutSeekbar.isEnabled = data.getComponentUsability()
        // Clearing the listener first stops the programmatic isChecked write from firing a
        // listener left over from an earlier bind of this recycled row.
        binding.autoCashoutSwitch.setOnCheckedChangeListener(null)
        binding.autoCashoutSwitch.isChecked = data.getSwitchCheckPosition()
        binding.autoCashoutText.text = context.getString(data.autoCashoutText())
        binding.autoCashoutSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.partialAutoCashoutSeekbar.setOnSeekBarChangeListener(null)
                binding.partialAutoCashoutSeekbar.invalidate()
                keyBoardCallback(false)
            }
            // When a rule is already active, any toggle first asks the owner to remove the
            // AUTOCASHOUT rule, and only then passes on the new checked state.
            if(data.isEnabledRule){
                removeRuleActionListener(PartialType.AUTOCASHOUT)
            }
            switchCallBack(isChecked)
        }

        binding.noAvailableLayout.visibility = data.tabAvailability()
        binding.autoCashoutSwitch.visibility = data.switchVisibility()
        binding.disableViewAutoCashout.visibility = data.viewForClickWhenIsDisable()
        // The overlay shown while the row is unusable turns the error on only when tapped, by
        // passing true; the plain call below sets its state at bind time.
        binding.disableViewAutoCashout.setOnClickListener {
            binding.partialAutoCashOutError.visibility = data.errorVisibility(true)
        }

        binding.partialAutoCashOutError.visibility = data.errorVisibility()
        binding.alertAutoText.text = context.getString(data.getErrorText())
        binding.autoViewLayout.setBackgroundColor(ContextCompat.getColor(context, data.layoutColor()))

        binding.autoSortKeyBoard.visibility = data.keyboardVisibility()

        // A tap on a not-yet-enabled row first requests the switch to turn on, then tells the
        // owner the keyboard is open and shows it.
        binding.editAutoManualPrice.setOnClickListener {
            if(!data.isEnabled){
                switchCallBack(true)
            }
            keyBoardCallback(true)
            binding.autoSortKeyBoard.handleKeyboard(true)
        }
        binding.editAutoManualPrice.text = data.manualPriceText()
        binding.editAutoManualPrice.setBackgroundResource(data.manualPriceBackground())


        // The progress is written while no listener is attached, so restoring it does not call
        // progressCallBack or switchCallBack.
        binding.partialAutoCashoutSeekbar.setOnSeekBarChangeListener(null)
        binding.partialAutoCashoutSeekbar.progress = data.getProgress()
        binding.partialAutoCashoutSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is scaled from 0–100 to 0–1, so 45 is reported as 0.45. fromUser is
                // ignored, so any later programmatic change also reports, and on a disabled row it
                // also requests the switch on.
                progressCallBack(progress / 100.0F)
                if(!data.isEnabled){
                    switchCallBack(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.seekBarAutoEndValue.text = data.getMaxValue()
        binding.seekBarAutoStartValue.text = data.getMinValue()

        binding.seekBarAutoStartValue.visibility = data.visibilityOfMaxMinSeekbar()
        binding.seekBarAutoEndValue.visibility = data.visibilityOfMaxMinSeekbar()
        binding.removeAutoCashOutRule.visibility = data.autoCashoutRuleVisibility()

        binding.removeAutoCashOutRule.setSafeOnClickListener {
            removeRuleActionListener(PartialType.AUTOCASHOUT)
        }
    }

    /**
     * Each key's value is forwarded unchanged, so building the typed amount is left to the owner.
     */
    override fun onKeyClick(value: String) {
        partialCashOutCallback(value)
    }

    override fun onDeleteAll(showHint: Boolean) {

    }
}
