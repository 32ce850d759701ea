/*
 * Supplies InfoModel rows to a binder-based RecyclerView adapter. createViewHolder inflates
 * holder_info_model and wraps it in InfoModelGameViewHolder, and bindViewHolder hands each model
 * to that holder. areItemsTheSame and areContentsTheSame decide whether a list update keeps,
 * rebinds or replaces a row.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInfoModelBinding
import norbevel.novi.sportsbook.models.casino.models.InfoModel

class CasinoInfoBinder : BaseItemViewBinder<InfoModel, InfoModelGameViewHolder>(InfoModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderInfoModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoModelGameViewHolder(binding)
    }

    override fun bindViewHolder(model: InfoModel, viewHolder: InfoModelGameViewHolder) = viewHolder.bind(model)

    /**
     * Rows match by title alone. A model whose title changes counts as a new row, while one that
     * keeps its title but changes other fields is rebound in place.
     */
    override fun areItemsTheSame(oldItem: InfoModel, newItem: InfoModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: InfoModel, newItem: InfoModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_info_model
}
