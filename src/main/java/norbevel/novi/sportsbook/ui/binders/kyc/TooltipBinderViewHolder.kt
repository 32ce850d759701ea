/*
 * Binds a tooltip card from TooltipBinderModel, whose backgroundColor, textColor and text are
 * resource IDs resolved through the holder's context.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTooltipBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.TooltipBinderModel

class TooltipBinderViewHolder(private val binding: HolderTooltipBinding) : BaseItemViewHolder<TooltipBinderModel>(binding.root) {

    override fun bind(data: TooltipBinderModel) {
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
        binding.tooltip.toolTipText.setTextColor(ContextCompat.getColor(context, data.textColor))
        // getText returns a CharSequence, so any styling in the string resource is kept.
        binding.tooltip.toolTipText.text = context.getText(data.text)
    }
}
