/*
 * Visitor chat entry whose content matches only another ZendeskVistiorModel with an equal item,
 * null included.
 */
package norbevel.novi.sportsbook.models

class ZendeskVistiorModel (val item:String?): LocalModel(type = Type.ZENDESK_CHAT_VISITOR) {

    override fun compareContent(other: Any?): Boolean {
        return if(other is ZendeskVistiorModel){
            other.item == this.item
        }else false
    }
}
