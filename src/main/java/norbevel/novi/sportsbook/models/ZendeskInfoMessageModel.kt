/*
 * Open base for info chat lines, whose content matches any ZendeskInfoMessageModel, subclasses
 * included, that has an equal message.
 */
package norbevel.novi.sportsbook.models

open class ZendeskInfoMessageModel(val message:String?): LocalModel(type = Type.ZENDESK_CHAT_INFO_MESSAGE) {

    override fun compareContent(other: Any?): Boolean {
        return if(other is ZendeskInfoMessageModel){
            other.message == this.message
        }else false
    }
}
