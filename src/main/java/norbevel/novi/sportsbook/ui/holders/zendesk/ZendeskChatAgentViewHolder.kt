/*
 * Shows an agent-side chat bubble: bind copies the text of an agent, chat-event or welcome model
 * into agentMessage, and for a welcome model also switches the bubble to white text on a grey
 * card. Any other model type leaves the views unchanged.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderZendeskChatAgentBinding
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskAgentModel
import norbevel.novi.sportsbook.models.ZendeskChatEventModel
import norbevel.novi.sportsbook.models.ZendeskWelcomeModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatAgentViewHolder(itemView: View): AbstractViewHolder(itemView) {

    /**
     * The view binding is built once per holder from itemView, so each bind call only writes into
     * views that already exist.
     */
    private val binding = HolderZendeskChatAgentBinding.bind(itemView)

    override fun bind(data: LocalModel) {
        if (data is ZendeskAgentModel) {
            binding.agentMessage.text = data.item
        }
        if (data is ZendeskChatEventModel) {
            binding.agentMessage.text = data.item
        }
        if (data is ZendeskWelcomeModel) {
            binding.agentMessage.text = data.item
            binding.agentMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.cardView.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.colorPrimaryGrey))
        }
    }
}
