/*
 * Both onSuccess and onError call the same lambda with no argument, so the caller cannot tell
 * which outcome happened.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

/**
 * Adapts a Zendesk callback without a result to a lambda, which runs once the call is done,
 * whether it succeeded or failed.
 */
class ZenDeskVoidCallBack(private val callBack: () -> Unit = {}) : ZendeskCallback<Void>() {
    override fun onSuccess(result: Void?) {
        callBack()
    }

    override fun onError(error: ErrorResponse?) {
        callBack()
    }
}
