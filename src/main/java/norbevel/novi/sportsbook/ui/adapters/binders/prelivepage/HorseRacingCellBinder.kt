/*
 * Supplies the list adapter with horse racing cells. It inflates a HorseRacingCellModelViewHolder
 * and hands each one the shared view pool and the race tap callback. It also decides how cells are
 * matched and compared when the list changes.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRacingCellItemBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel

internal class HorseRacingCellBinder(
    private val viewPoll: RecyclerView.RecycledViewPool,
    private val onHorseRaceClick: (HorseGameModel) -> Unit
) : BaseItemViewBinder<HorseRacingCellModel, HorseRacingCellModelViewHolder>(HorseRacingCellModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HorseRacingCellModelViewHolder(
            HolderRacingCellItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewPoll, onHorseRaceClick
        )
    }

    override fun bindViewHolder(model: HorseRacingCellModel, viewHolder: HorseRacingCellModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * A cell keeps its identity while its header's eventBetContextId stays the same, even if other
     * fields change.
     */
    override fun areItemsTheSame(oldItem: HorseRacingCellModel, newItem: HorseRacingCellModel): Boolean {
        return oldItem.header.eventBetContextId == newItem.header.eventBetContextId
    }

    /**
     * Relies on the model's equals to decide whether an already matched cell needs rebinding.
     */
    override fun areContentsTheSame(oldItem: HorseRacingCellModel, newItem: HorseRacingCellModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_racing_cell_item
}
