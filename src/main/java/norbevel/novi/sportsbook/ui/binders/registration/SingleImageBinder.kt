/*
 * Renders a SingleImageModel as a row inflated from holder_single_image, and SingleImageViewHolder
 * does the binding.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSingleImageBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class SingleImageBinder : BaseItemViewBinder<SingleImageModel, SingleImageViewHolder>(SingleImageModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleImageViewHolder(binding)
    }

    override fun bindViewHolder(model: SingleImageModel, viewHolder: SingleImageViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality here. If any compared field changes, the old and new models become
     * different items, so the old row is removed and a new one inserted instead of being rebound
     * in place.
     */
    override fun areItemsTheSame(oldItem: SingleImageModel, newItem: SingleImageModel) = oldItem == newItem

    /**
     * This is reached only for pairs that areItemsTheSame already found equal, so with this
     * pairing it always yields true.
     */
    override fun areContentsTheSame(oldItem: SingleImageModel, newItem: SingleImageModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_single_image
}
