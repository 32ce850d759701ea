/*
 * initSupport has to run before openTicket: it initialises the chat SDK and builds the VisitorInfo
 * that goes with every form. openTicket formats the request into one text message, sends it as an
 * offline form and answers the callback with true or false. With no callback set, the outcome is
 * dropped.
 */
package norbevel.novi.betrequestmodule.ui.models

import android.app.Application
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.compose_arch_module.BaseViewModel
import zendesk.chat.Chat
import zendesk.chat.OfflineForm
import zendesk.chat.VisitorInfo

/**
 * Hands a bet request to support as a Zendesk message and reports to the callback whether it was
 * sent.
 */
class ZenDeskSupportForBetRequestViewModel(
    app: Application,
    pipelines: BetRequestPipelines,
) : BaseViewModel<BetRequestPipelines, BetRequestViewFactoryModel>(app, pipelines) {

    private var callback: SuccessCallback? = null
    /**
     * Stays null until initSupport runs; openTicket attaches whatever it holds to the form.
     */
    private var visitorInfo: VisitorInfo? = null

    fun setCallback(callback: SuccessCallback) {
        this.callback = callback
    }

    fun initSupport(username: String, email: String) {
        // The chat SDK has to be set up before its providers exist (init runs once).
        Chat.INSTANCE.init(getApplication(), "YOUR_ZENDESK_CHAT_ACCOUNT_KEY")
        visitorInfo = VisitorInfo.builder().withName(username).withEmail(email).build()
    }

    /**
     * Without the chat service (the SDK not initialised) the request counts as failed.
     */
    fun openTicket(data: ZendeskModel) {
        val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
        if (chatProvider == null) {
            callback?.successRequest(false)
            return
        }
        // Six lines joined by newlines; e.g. eventName "Final" with eventID 7 gives the line
        // "Event: Final (7)".
        val message = listOf(
            "Bet request",
            "Profile: ${data.profileID ?: ""}",
            "Sport: ${data.sportName.orEmpty()}",
            "League: ${data.leagueName.orEmpty()}",
            "Event: ${data.eventName.orEmpty()} (${data.eventID ?: ""})",
            data.freeText.orEmpty()
        ).joinToString("\n")
        val form = OfflineForm.builder(message).withVisitorInfo(visitorInfo).build()
        // Both outcomes go to the same successRequest, with true on success and false on error.
        chatProvider.sendOfflineForm(form, object : ZendeskCallback<Void>() {
            override fun onSuccess(result: Void?) {
                callback?.successRequest(true)
            }

            override fun onError(error: ErrorResponse?) {
                callback?.successRequest(false)
            }
        })
    }
}
