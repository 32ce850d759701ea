/*
 * Loads inbox messages through a controller and converts each response with the data factory. The
 * result is exposed as a Loaded view state. Expanding a message toggles it in the factory and
 * sends a read request. When that request responds, the whole inbox is reloaded. Message links are
 * also sorted into internal categories by substring.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory

import novi.norbevel.library.account.controllers.InboxMessagesController
import novi.norbevel.library.account.controllers.ReadMessageController

class InboxViewModel(app : VelbetecApplication,
                     private val dataFactory: InboxMessageDataFactory) : BaseViewModel(app) {

    /**
     * Matched against the lowercased link, so these keys must stay lowercase.
     */
    private val kycKey = "kyc"
    private val preliveKey = "sports"
    private val depositLimits = "settings"

    private val inboxMessagesController = InboxMessagesController()

    init {
        disposable(inboxMessagesController.response) {
            // it!! throws if the controller emits a null response.
            postData(dataFactory.handle(it!!))
        }
    }

    override fun postData(data: Any) {
        viewState = ViewState.Loaded(data)
    }

    override fun fetchData() {
        inboxMessagesController.fetchData()
    }

    fun handleExpandAtMessage(id: Long?) {
        // A null id is ignored: nothing is toggled or marked read.
        id?:return
        dataFactory.toogleExpand(id)
        ReadMessageController(id).apply {
            disposable(response) {
                // Qualified to reach this view model's inbox reload; inside apply, a bare
                // fetchData resolves to ReadMessageController's.
                this@InboxViewModel.fetchData()
            }
            fetchData()
        }
    }

    fun getInternalType(link : String?) : InboxInternalType{
        val lowerLink = link?.lowercase()?:return InboxInternalType.UNKNOWN
        // Branch order settles overlaps. For example, "/settings/kyc" contains both "kyc" and
        // "settings" and gives KYC.
        return when {
            lowerLink.contains(kycKey) -> InboxInternalType.KYC
            lowerLink.contains(preliveKey) -> InboxInternalType.PRELIVE
            lowerLink.contains(depositLimits) -> InboxInternalType.DEPOSITLIMITS
            else -> InboxInternalType.UNKNOWN
        }
    }
}
