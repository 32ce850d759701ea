/*
 * Draws one stage chip. Each bind sets a margin of 4 on both sides, colours the card and the
 * caption from the model's color resource ids, and installs a fresh click listener that reports
 * the model's stage.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderStageChipBinding
import norbevel.novi.sportsbook.models.special_competition.ChipBinderModel
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage
import norbevel.novi.sportsbook.utils.extensions.setMargins

class ChipViewHolder(
    private val binding: HolderStageChipBinding,
    private val onChipClicked: (sysname: CompetitionStage) -> Unit
) : BaseItemViewHolder<ChipBinderModel>(binding.root) {
    override fun bind(data: ChipBinderModel) = binding.run {
        root.setMargins(start = 4F, end = 4F)
        typeFilterButton.run {
            setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
            // The listener is replaced on every bind, so a recycled holder reports its current
            // model; a null sysname makes the tap do nothing.
            setOnClickListener { data.sysname?.run { onChipClicked.invoke(this) } }
        }
        filterText.run {
            text = context.getString(data.caption ?: R.string.empty)
            setTextColor(ContextCompat.getColor(context, data.captionColor))
        }
    }
}
