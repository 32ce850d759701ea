/*
 * Shows system lines of a chat, such as agent join, agent leave and info notices, in the single
 * chatMessage view. bind checks the model type in a fixed order and stops at the first match. A
 * model of none of the four types leaves the previous text in place.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderZendeskChatMessageBinding
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskChatEventModel
import norbevel.novi.sportsbook.models.ZendeskInfoMessageModel
import norbevel.novi.sportsbook.models.ZendeskJoinAgentMessageModel
import norbevel.novi.sportsbook.models.ZendeskLeaveAgentMessageModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatMessageViewHolder(itemView: View): AbstractViewHolder(itemView) {

    private val binding = HolderZendeskChatMessageBinding.bind(itemView)

    override fun bind(data: LocalModel) {
        if (data is ZendeskChatEventModel) {
            binding.chatMessage.text = data.item
            return
        }
        if (data is ZendeskLeaveAgentMessageModel) {
            // Leave and join texts come from format string resources, with data.message
            // substituted as the format argument.
            binding.chatMessage.text =  itemView.context.getString(R.string.agent_leave, data.message)
            return
        }
        if (data is ZendeskJoinAgentMessageModel) {
            binding.chatMessage.text = itemView.context.getString(R.string.agent_join, data.message)
            return
        }
        // Info messages are shown as they are, without a string resource.
        if (data is ZendeskInfoMessageModel) {
            binding.chatMessage.text = data.message
        }
    }
}
