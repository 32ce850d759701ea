/*
 * Renders SpecialLiveBetItemWrapperModel items with the same odd-row layout and binding as the
 * other odd binders. SpecialLiveBetItemWrapperViewHolder receives the binding when it is created
 * and each model on bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.SpecialLiveBetItemWrapperModel

class PreLiveSpecialOddViewModelBinder : BaseItemViewBinder<SpecialLiveBetItemWrapperModel, SpecialLiveBetItemWrapperViewHolder>(SpecialLiveBetItemWrapperModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderOddViewModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialLiveBetItemWrapperViewHolder(binding)
    }

    override fun bindViewHolder(model: SpecialLiveBetItemWrapperModel, viewHolder: SpecialLiveBetItemWrapperViewHolder) = viewHolder.bind(model)

    /**
     * As in the pre-live binder, identity is noMarketCaption. For example, an old and a new
     * wrapper with equal noMarketCaption but different prices are one item, and the equals check
     * next decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: SpecialLiveBetItemWrapperModel, newItem: SpecialLiveBetItemWrapperModel) = oldItem.noMarketCaption == newItem.noMarketCaption

    override fun areContentsTheSame(oldItem: SpecialLiveBetItemWrapperModel, newItem: SpecialLiveBetItemWrapperModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_odd_view_model
}
