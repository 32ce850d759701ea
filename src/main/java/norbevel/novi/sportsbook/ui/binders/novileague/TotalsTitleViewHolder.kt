/*
 * Sets the three column titles of the totals table from string resource ids held by the item.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTotalsTitleBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals

class TotalsTitleViewHolder(private val binding: HolderTotalsTitleBinding) :
    BaseItemViewHolder<NovileagueTitleTotals>(binding.root) {

    override fun bind(data: NovileagueTitleTotals) {
        // If the context is null, getString is skipped and the text is set to null.
        binding.score.text = itemView.context?.getString(data.scoreTitle)
        binding.champion.text = itemView.context?.getString(data.championTitle)
        binding.seasson.text = itemView.context?.getString(data.seasons)
    }
}
