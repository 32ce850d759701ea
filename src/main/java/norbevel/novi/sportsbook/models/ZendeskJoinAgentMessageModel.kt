/*
 * Join-agent info line whose content matches any ZendeskInfoMessageModel with an equal message,
 * including leave entries.
 */
package norbevel.novi.sportsbook.models

class ZendeskJoinAgentMessageModel (message:String?): ZendeskInfoMessageModel(message) {

    override fun compareContent(other: Any?): Boolean {
        return if(other is ZendeskInfoMessageModel){
            other.message == this.message
        }else false
    }
}
