/*
 * Shows a visitor's own chat message by copying the item text of a ZendeskVistiorModel into
 * userMessage; other model types are ignored, so the view keeps whatever text it last held.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View

import norbevel.novi.sportsbook.databinding.HolderZendeskChatVisitorBinding
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskVistiorModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatVisitorViewHolder(itemView: View): AbstractViewHolder(itemView) {

    private val binding = HolderZendeskChatVisitorBinding.bind(itemView)

    override fun bind(data: LocalModel) {
        if (data is ZendeskVistiorModel) {
            binding.userMessage.text = data.item
        }
    }
}
