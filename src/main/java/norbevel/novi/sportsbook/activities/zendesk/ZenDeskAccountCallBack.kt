/*
 * Turns the Zendesk account callback into one lambda: success passes the account, and any error
 * passes null, so null means failure.
 */
package norbevel.novi.sportsbook.activities.zendesk

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.chat.Account

internal class ZenDeskAccountCallBack(private val callBack: (Account?) -> Unit) :
    ZendeskCallback<Account>() {
    override fun onSuccess(account: Account) {
        callBack(account)
    }

    override fun onError(errorResponse: ErrorResponse) {
        callBack(null)
    }

}
