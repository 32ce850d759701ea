/*
 * Binds ChipBinderModel items to stage-chip cards: createViewHolder inflates the chip layout
 * without attaching it to the parent and hands the holder the click callback. bindViewHolder
 * leaves all drawing to ChipViewHolder.bind. The two comparison methods separate item identity
 * from content change.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderStageChipBinding
import norbevel.novi.sportsbook.models.special_competition.ChipBinderModel
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage

class ChipBinder(
    private val onChipClicked: (sysname: CompetitionStage) -> Unit
) : BaseItemViewBinder<ChipBinderModel, ChipViewHolder>(ChipBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChipViewHolder(
            HolderStageChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onChipClicked
        )
    }

    override fun bindViewHolder(model: ChipBinderModel, viewHolder: ChipViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: ChipBinderModel, newItem: ChipBinderModel): Boolean {
        // Compares only runtime classes, so any two models of one class count as the same item,
        // and any differences are left to areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: ChipBinderModel, newItem: ChipBinderModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_stage_chip
    }
}
