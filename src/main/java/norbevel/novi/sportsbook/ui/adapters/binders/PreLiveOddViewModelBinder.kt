/*
 * Turns PreLiveBetItemWrapperModel items into odd rows. It reuses the holder_odd_view_model
 * binding and item type that the live and special binders also return, and
 * PreLiveOddViewModelHolder does the binding.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel

class PreLiveOddViewModelBinder : BaseItemViewBinder<PreLiveBetItemWrapperModel, PreLiveOddViewModelHolder>(PreLiveBetItemWrapperModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderOddViewModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveOddViewModelHolder(binding)
    }

    override fun bindViewHolder(model: PreLiveBetItemWrapperModel, viewHolder: PreLiveOddViewModelHolder) = viewHolder.bind(model)

    /**
     * Matching uses noMarketCaption only: wrappers that share it count as one item, and a change
     * anywhere else fails equals in areContentsTheSame, so that row is rebound rather than
     * re-inserted.
     */
    override fun areItemsTheSame(oldItem: PreLiveBetItemWrapperModel, newItem: PreLiveBetItemWrapperModel) = oldItem.noMarketCaption == newItem.noMarketCaption

    override fun areContentsTheSame(oldItem: PreLiveBetItemWrapperModel, newItem: PreLiveBetItemWrapperModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_odd_view_model
}
