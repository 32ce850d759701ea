/*
 * Checks the health of the two chatbot controllers by starting a fetch on each and timing it. Each
 * controller's callback stores its status code and end time into fields, and start times are
 * stamped around the fetch calls. Once the dispatch group notifies, both sets of values are
 * checked and the combined result goes to onResult.
 */
package norbevel.novi.sportsbook.utils

import android.app.Application
import norbevel.novi.sportsbook.base.BaseViewModel
import novi.norbevel.library.chatbot.ChatbotController
import novi.norbevel.library.chatbot.ChatbotCoreController
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class ChatbotHealthCheck(application: Application) : BaseViewModel(application) {

    /**
     * These fields stay null until set, and a null anywhere makes that controller's check fail.
     */
    private var startRequestTime: Long? = null
    private var endRequestTime: Long? = null
    private var statusCode: Int? = null
    private var startRequestTimeCore: Long? = null
    private var endRequestTimeCore: Long? = null
    private var statusCodeCore: Int? = null

    private val chatbotCoreController: ChatbotCoreController by lazy {
        ChatbotCoreController { pair ->
            statusCodeCore = pair?.first
            endRequestTimeCore = pair?.second
        }
    }

    private val chatbotController: ChatbotController by lazy {
        ChatbotController { pair ->
            statusCode = pair?.first
            endRequestTime = pair?.second
        }
    }

    fun healthCheckFetchControllers(onResult: (Boolean) -> Unit) {
        dispatchGroup = DispatchGroup()
        dispatchGroupDisposable(chatbotController.response) {}
        dispatchGroupDisposable(chatbotCoreController.response) {}
        // onResult gets true only when both checks pass. For example, status 200 with start 1000
        // and end 9000 passes, but end 11000 fails, since 10000 is not under 10000.
        dispatchGroup?.notify {
            onResult(
                checkResponse(
                    statusCode,
                    startRequestTime,
                    endRequestTime
                ) && checkResponse(statusCodeCore, startRequestTimeCore, endRequestTimeCore)
            )
        }
        chatbotCoreController.fetchData()
        startRequestTime = System.currentTimeMillis()
        chatbotController.fetchData()
        startRequestTimeCore = System.currentTimeMillis()
    }

    // A controller is healthy when it answered with 200 in under ten seconds
    private fun checkResponse(
        statusCode: Int?,
        startRequestTime: Long?,
        endRequestTime: Long?
    ) =
        statusCode != null && startRequestTime != null && endRequestTime != null && endRequestTime - startRequestTime < 10000 && statusCode == 200
}
