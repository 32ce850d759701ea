/*
 * Turns LiveBetItemWrapperModel items into odd rows. The binding for holder_odd_view_model, the
 * same layout the pre-live binders inflate, is handed to LiveOddViewModelHolder, whose bind shows
 * the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel

class LiveOddViewModelBinder : BaseItemViewBinder<LiveBetItemWrapperModel, LiveOddViewModelHolder>(LiveBetItemWrapperModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderOddViewModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveOddViewModelHolder(binding)
    }

    override fun bindViewHolder(model: LiveBetItemWrapperModel, viewHolder: LiveOddViewModelHolder) = viewHolder.bind(model)

    /**
     * Rows are matched by marketCaption alone: two wrappers with the same caption but different
     * odds are one item, and the equals check below then rebinds that item in place.
     */
    override fun areItemsTheSame(oldItem: LiveBetItemWrapperModel, newItem: LiveBetItemWrapperModel) = oldItem.marketCaption == newItem.marketCaption

    override fun areContentsTheSame(oldItem: LiveBetItemWrapperModel, newItem: LiveBetItemWrapperModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_odd_view_model
}
