/*
 * Chat event entry whose content matches only another ZendeskChatEventModel with an equal item,
 * null included.
 */
package norbevel.novi.sportsbook.models

class ZendeskChatEventModel (val item:String?): LocalModel(type = Type.ZENDESK_CHAT_EVENT) {

    override fun compareContent(other: Any?): Boolean {
        return if(other is ZendeskChatEventModel){
            other.item == this.item
        }else false
    }
}
