/*
 * Cancels the auto-cashout rules of one user bet and emits the parsed result through response.
 * initRequest must run before fetchData, because request is lateinit; fetchData then sends the
 * request and either pushes the parsed response or handles the error and emits it.
 */
package novi.norbevel.library.sportsbook.controllers.partialCashout

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.partialCashout.CancelAutoCashoutRulesRequest

class CancelAutoCashoutRulesContoller: BaseController() {

    /**
     * This is a var because an error swaps in a new subject, so subscribers must read the property
     * again after an error.
     */
    var response: PublishSubject<CancelAutoCashOutRuleResponse> = PublishSubject.create()
    private lateinit var request: CancelAutoCashoutRulesRequest

    fun initRequest(userBetId: String) {
        this.request = CancelAutoCashoutRulesRequest(userBetId)
    }

    override fun fetchData() {
        super.fetchData()

        val subscribe = doRequest(request)
            .subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    // The failed subject is replaced before onError terminates it, so later
                    // fetchData results reach whoever subscribes to response again.
                    val failed = this.response
                    this.response = PublishSubject.create()
                    failed.onError(error)
                } else {
                    // If deserialization fails, getOrNull gives null and subscribers receive
                    // neither a value nor an error.
                    deserializer.deserialize<CancelAutoCashOutRuleResponse>(result!!, request).getOrNull()?.let {
                        this.response.onNext(it)
                    }
                }
            }
        // The subscription is kept in disposable so it can be cleared along with it.
        disposable.add(subscribe)
    }

}
