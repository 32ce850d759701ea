/*
 * Shows one registration image. Each bind sets the paymentMethod ImageView from the resource id
 * held in the model's imageView field.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.registration

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSingleImageBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class SingleImageViewHolder(
    val binding: HolderSingleImageBinding
) : BaseItemViewHolder<SingleImageModel>(
    binding.root
) {
    override fun bind(data: SingleImageModel) = with(binding) {
        paymentMethod.setImageResource(data.imageView)
    }
}
