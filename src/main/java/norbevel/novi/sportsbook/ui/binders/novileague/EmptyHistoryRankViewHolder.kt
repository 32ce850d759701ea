/*
 * Shows the empty-history message in a list row, using the item's own text resource when it has
 * one.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.EmptyTextViewBinding
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank

class EmptyHistoryRankViewHolder(private val binding: EmptyTextViewBinding) :
	BaseItemViewHolder<EmptyHistoryRank>(binding.root) {

	override fun bind(data: EmptyHistoryRank) {
		// A null title falls back to the default no-history string.
		binding.title.text = context.getText(data.title ?: R.string.no_histroy_novileague)
	}
}
