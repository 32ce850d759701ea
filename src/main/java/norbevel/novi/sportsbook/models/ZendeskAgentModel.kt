/*
 * Chat agent entry of type ZENDESK_CHAT_AGENT that wraps an optional item string.
 */
package norbevel.novi.sportsbook.models

class ZendeskAgentModel (val item:String?): LocalModel(type = Type.ZENDESK_CHAT_AGENT) {

    override fun compareContent(other: Any?): Boolean {
        // Content matches only another ZendeskAgentModel with an equal item, and two null items
        // count as equal.
        return if(other is ZendeskAgentModel){
            other.item == this.item
        }else false
    }
}
