/*
 * Shows an institution icon taken from the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderIconInstitutionBinding
import norbevel.novi.sportsbook.models.IconInstitutionModel

class LogoItemViewHolder(val binding: HolderIconInstitutionBinding) : BaseItemViewHolder<IconInstitutionModel>(binding.root) {

    override fun bind(data: IconInstitutionModel) {
        // When icon is null, the image view is left as it is, including any icon from an earlier
        // bind.
        data.icon?.let {
            binding.iconInstitution.setImageResource(it)
        }
    }
}
