/*
 * Supplies InfoItemModel rows. createViewHolder inflates holder_info_item_model into an
 * InfoItemModelGameViewHolder, and bindViewHolder passes each model to it. The title is the row's
 * identity during list updates.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInfoItemModelBinding
import norbevel.novi.sportsbook.models.casino.models.InfoItemModel

class InfoItemBinder : BaseItemViewBinder<InfoItemModel, InfoItemModelGameViewHolder>(InfoItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderInfoItemModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoItemModelGameViewHolder(binding)
    }

    override fun bindViewHolder(model: InfoItemModel, viewHolder: InfoItemModelGameViewHolder) = viewHolder.bind(model)

    /**
     * Old and new items titled "A" are the same row and are rebound if equals() differs. If "A"
     * becomes "B", the old row is removed and a new one is inserted.
     */
    override fun areItemsTheSame(oldItem: InfoItemModel, newItem: InfoItemModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: InfoItemModel, newItem: InfoItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_info_item_model
}
