/*
 * Builds the empty-message row for horse info: HorseInfoEmptyModel items get
 * holder_horse_racing_horse_info_empty_message's binding inside HorseInfoEmptyModelViewHolder,
 * which shows the model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseRacingHorseInfoEmptyMessageBinding

class HorseEventHorseInfoEmptyViewBinder : BaseItemViewBinder<HorseInfoEmptyModel, HorseInfoEmptyModelViewHolder>(HorseInfoEmptyModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseRacingHorseInfoEmptyMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseInfoEmptyModelViewHolder(binding)
    }

    override fun bindViewHolder(model: HorseInfoEmptyModel, viewHolder: HorseInfoEmptyModelViewHolder) = viewHolder.bind(model)

    /**
     * Any two empty models are the same item, so the message row stays put between lists, and
     * equals below only decides whether to rebind it.
     */
    override fun areItemsTheSame(oldItem: HorseInfoEmptyModel, newItem: HorseInfoEmptyModel) = true

    override fun areContentsTheSame(oldItem: HorseInfoEmptyModel, newItem: HorseInfoEmptyModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_horse_racing_horse_info_empty_message
}
