package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoProvidersBottomsheetButtonsBinding
import norbevel.novi.sportsbook.models.casino.models.ProvidersButtonBinderModel
import androidx.core.content.ContextCompat

/**
 * Row with the bottom sheet's two buttons; colors and texts come from the model.
 */
class ProvidersBottomSheetViewHolder(
    val binding: CasinoProvidersBottomsheetButtonsBinding,
) : BaseItemViewHolder<ProvidersButtonBinderModel>(binding.root) {

    override fun bind(data: ProvidersButtonBinderModel) {
        // A missing color falls back to white for each button.
        binding.firstButtonView.backgroundTintList =
            ContextCompat.getColorStateList(
                context,
                data.buttonLeftBackgroundColor ?: R.color.white
            )
        binding.secondButtonView.backgroundTintList =
            ContextCompat.getColorStateList(
                context,
                data.buttonRightBackgroundColor ?: R.color.white
            )
        // A missing text falls back to resource id 0, which is not a valid resource.
        binding.buttonLeft.text = context.getText(data.buttonLeftText ?: 0)
        binding.buttonRight.text = context.getText(data.buttonRightText ?: 0)
        // The whole row is drawn at 10% opacity on every bind.
        binding.root.alpha = 0.1f
    }
}
