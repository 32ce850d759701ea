/*
 * Binds a HorseCommentsVerdictModel to a comments switch and a verdict button, and passes switch
 * changes and verdict clicks to the callbacks given at construction. The model is also updated in
 * place whenever the switch moves.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseCommentsVerdictBinding

class HorseCommentsVerdictModelViewHolder(
    private val binding: HolderHorseCommentsVerdictBinding,
    private val onCommentsToggleClick: (Boolean) -> Unit,
    private val onVerdictClicked: () -> Unit,
) : BaseItemViewHolder<HorseCommentsVerdictModel>(binding.root) {

    override fun bind(data: HorseCommentsVerdictModel) {
        // The previous bind's listener is cleared before the checked state is set, so it does
        // not fire here when the state changes.
        binding.commentsSwitch.setOnCheckedChangeListener(null)
        binding.commentsSwitch.isChecked = data.isToggleCommentsEnable == true
        binding.commentsSwitch.setOnCheckedChangeListener { _, isChecked ->
            onCommentsToggleClick.invoke(isChecked)
            binding.commentsText.isSelected = isChecked
            // Writing the value back into the bound model means a later rebind of this same
            // instance keeps the user's choice.
            data.isToggleCommentsEnable = isChecked
        }
        binding.verdictButton.isEnabled = data.isVerdictEnable ?: false
        binding.verdictButton.setOnClickListener {
            onVerdictClicked.invoke()
        }
    }

}
