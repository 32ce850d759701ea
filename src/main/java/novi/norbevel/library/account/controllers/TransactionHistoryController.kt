/*
 * Requests wallet transaction history and publishes each parsed response on the response subject;
 * initRequest must be called before fetchData, because fetchData reads the lateinit request and
 * would throw otherwise.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.TransactionHistoryResponse
import novi.norbevel.library.account.models.TransactionHistorySearchQuery
import novi.norbevel.library.account.request.WalletHistoryRequest

class TransactionHistoryController: BaseController() {

    private lateinit var query: TransactionHistorySearchQuery
    private lateinit var request: WalletHistoryRequest

    /**
     * Subscribers see only responses emitted after they subscribe.
     */
    var response = PublishSubject.create<TransactionHistoryResponse>()

    override fun fetchData() {
        super.fetchData()

        disposable.add(doRequest(request).subscribe { data, error ->

            error?.run {
                handleException(error)
                return@subscribe
            }

            // A failed deserialization emits nothing, so subscribers get no signal for it.
            deserializer.deserialize<TransactionHistoryResponse>(data!!, request).getOrNull()?.let {
                response.onNext(it)
            }
        })
    }

    fun initRequest(query: TransactionHistorySearchQuery){
        request = WalletHistoryRequest(query)
        this.query = query
    }
}
