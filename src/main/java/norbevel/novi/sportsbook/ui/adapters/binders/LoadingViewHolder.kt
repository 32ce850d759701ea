/*
 * Shows a loading item whose background colour and logo come from the model. Each falls back to a
 * default resource when null.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadingBinding
import norbevel.novi.sportsbook.models.LoadingModel

class LoadingViewHolder(val binding: HolderLoadingBinding) : BaseItemViewHolder<LoadingModel>(binding.root) {

    override fun bind(data: LoadingModel) {
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(context, data.imgResourceColor ?: R.color.colorPrimaryGreyDark)
        )
        // The image is set on every bind, so a reused holder never keeps an earlier logo.
        binding.velbetecLogo.setImageResource(data.imageResource ?: R.drawable.ic_logo_toolbar_n)
    }
}
