/*
 * Shows a CasinoHistoryMessage by setting its Int on the message text view as a string resource
 * id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderMessageBinding

class CasinoHistoryMessageViewHolder(val binding: HolderMessageBinding) :
    BaseItemViewHolder<CasinoHistoryMessage>(binding.getRoot()) {

    override fun bind(data: CasinoHistoryMessage) {
        binding.holderMessage.setText(data.message)
    }
}
