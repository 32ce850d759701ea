/*
 * Styles a two-button row in a providers bottom sheet from a ProvidersButtonBinderModel, where
 * each button's tint and text come from optional resource ids in the model.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoProvidersBottomsheetButtonsBinding
import norbevel.novi.sportsbook.models.casino.models.ProvidersButtonBinderModel
import androidx.core.content.ContextCompat

class ProvidersBottomSheetViewHolder(
    val binding: CasinoProvidersBottomsheetButtonsBinding,
) : BaseItemViewHolder<ProvidersButtonBinderModel>(binding.root) {

    override fun bind(data: ProvidersButtonBinderModel) {
        // The model holds color resource ids, not color values, and a null id falls back to white
        // for that button's tint.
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
        // A missing text leaves the button empty.
        binding.buttonLeft.text = data.buttonLeftText?.let { context.getText(it) } ?: ""
        // Text ids are resolved with getText, so styled string resources keep their styling on the
        // button.
        binding.buttonRight.text = data.buttonRightText?.let { context.getText(it) } ?: ""
        // The whole row is drawn fully opaque on every bind.
        binding.root.alpha = 1f
    }
}
