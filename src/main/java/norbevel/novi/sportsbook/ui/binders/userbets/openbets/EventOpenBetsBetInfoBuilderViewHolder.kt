/*
 * Keeps the bet-info row's view binding and, on each bind, copies the model's issued id and issued
 * date strings into the two text views unchanged.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsBetInfosBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsBetInfoModel

class EventOpenBetsBetInfoBuilderViewHolder(private val binding: HolderEventUserBetsBetInfosBinding) :
        BaseItemViewHolder<EventOpenBetsBetInfoModel>(binding.root) {
    override fun bind(data: EventOpenBetsBetInfoModel) {
        with(binding) {
            betIdTextView.text = data.idIssued
            betDateTextView.text = data.dateIssued
        }
    }
}
