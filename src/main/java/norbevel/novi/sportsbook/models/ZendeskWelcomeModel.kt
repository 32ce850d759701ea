/*
 * Welcome entry of type ZENDESK_NOVIRADIO_CHAT_WELCOME whose content matches only another
 * ZendeskWelcomeModel with an equal item.
 */
package norbevel.novi.sportsbook.models

class ZendeskWelcomeModel (val item:String?): LocalModel(type = Type.ZENDESK_NOVIRADIO_CHAT_WELCOME) {

    override fun compareContent(other: Any?): Boolean {
        return if(other is ZendeskWelcomeModel){
            other.item == this.item
        }else false
    }
}
