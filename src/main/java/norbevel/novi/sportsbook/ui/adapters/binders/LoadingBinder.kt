/*
 * Makes the loading row for LoadingModel items by inflating holder_loading's binding into
 * LoadingViewHolder and forwarding each model to its bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadingBinding
import norbevel.novi.sportsbook.models.LoadingModel

class LoadingBinder : BaseItemViewBinder<LoadingModel, LoadingViewHolder>(LoadingModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingViewHolder(binding)
    }

    override fun bindViewHolder(model: LoadingModel, viewHolder: LoadingViewHolder) = viewHolder.bind(model)

    /**
     * Both checks use equals, so two equal LoadingModel instances are one unchanged row, and
     * unequal ones replace each other rather than being rebound.
     */
    override fun areItemsTheSame(oldItem: LoadingModel, newItem: LoadingModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: LoadingModel, newItem: LoadingModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_loading
}
