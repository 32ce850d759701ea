/*
 * Displays a Zendesk chat transcript with three row layouts chosen by each item's weight: visitor
 * messages, agent messages, and message rows for chat events and info notices. getItemViewType
 * returns the layout resource id as the view type, and onCreateViewHolder inflates that same id,
 * so the two methods must stay in step. Any other weight is handed to the base adapter in both
 * methods.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatAgentViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatMessageViewHolder
import norbevel.novi.sportsbook.ui.holders.zendesk.ZendeskChatVisitorViewHolder

class ZendeskChatAdapter : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        when (viewType) {
            R.layout.holder_zendesk_chat_agent -> {

                val viewHolder = ZendeskChatAgentViewHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false),
                )

                viewHolder
            }

            R.layout.holder_zendesk_chat_message -> {
                val viewHolder =
                    ZendeskChatMessageViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
                viewHolder
            }

            R.layout.holder_zendesk_chat_visitor -> {
                val viewHolder =
                    ZendeskChatVisitorViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
                viewHolder
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }


    override fun getItemViewType(position: Int): Int {
        return getItem(position).weight.let {
            when (it) {
                Type.ZENDESK_CHAT_VISITOR -> R.layout.holder_zendesk_chat_visitor
                // The radio welcome item reuses the agent layout and holder, so it is drawn like a
                // message from an agent.
                Type.ZENDESK_CHAT_AGENT, Type.ZENDESK_NOVIRADIO_CHAT_WELCOME -> R.layout.holder_zendesk_chat_agent
                // Chat events and info messages share the message layout and its holder.
                Type.ZENDESK_CHAT_EVENT, Type.ZENDESK_CHAT_INFO_MESSAGE -> R.layout.holder_zendesk_chat_message
                else -> super.getItemViewType(position)
            }
        }
    }
}
