/*
 * Fetches one page of complaint search results and publishes it to subscribers of response.
 * initRequest must run before fetchData, and each fetch emits either the deserialized results or
 * an empty results object when the request fails.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.request.userAccount.SearchZendeskTicketRequest

class SearchZendeskTicketComplainController : BaseController() {
    private lateinit var request: SearchZendeskTicketRequest
    var response: PublishSubject<SearchComplaintsResults> = PublishSubject.create()

    fun initRequest(page: Int, pageSize: Int) {
        this.request = SearchZendeskTicketRequest(page, pageSize)
    }

     override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { result, ex ->
                if (ex != null) {
                    response.onNext(SearchComplaintsResults())
                    handleException(ex)
                } else {
                    val deserializeResult = deserializer.deserialize<SearchComplaintsResults>(result, request).getOrNull()
                    // If deserialization fails, getOrNull gives null and nothing is emitted, so
                    // subscribers get no value for that fetch.
                    deserializeResult?.let {
                        response.onNext(it)
                    }
                }
            }
        )
    }
}
