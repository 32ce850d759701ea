/*
 * Binds an image-only row of the registration list by setting the model's imageView drawable
 * resource on the paymentMethod view.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSingleImageBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class SingleImageViewHolder(
    val binding: HolderSingleImageBinding
) : BaseItemViewHolder<SingleImageModel>(binding.root) {
    override fun bind(data: SingleImageModel) {

        binding.paymentMethod.setImageResource(data.imageView)
    }

}
