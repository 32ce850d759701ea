/*
 * Requests the prelive sports navigation menu for the configured sports content group, then caches
 * the decoded menu in SportBookStorage and publishes it on response. Without a content group id it
 * only queues a retry when one is still allowed, and sends no request.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.request.PreliveMenuRequest

internal class PreliveNavigationMenuController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {
    /**
     * A PublishSubject does not replay, so callers must subscribe before fetchData runs or they
     * miss the menu.
     */
    var response: PublishSubject<NavigationMenuModel> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        if(SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId == null && canRetryFetch()) {
            addRetryJob()
        }

        // This return runs even after a retry was queued above.
        val contentGroupId = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId ?: return
        val request = PreliveMenuRequest(sportsContentGroupId = SportBookStorage.configuration!!.content.contentGroups.sportsContentGroupId)
        disposable.add(
            doRequest(request).subscribe { result, error ->
                error?.let {
                    // Emits an empty model so subscribers still get a value when the request
                    // fails.
                    response.onNext(NavigationMenuModel())
                    handleException(it)
                    return@subscribe
                }

                val statusResult = deserializer.deserialize<NavigationMenuModel>(result!!, request)
                // A failed decode gives null, so nothing is stored or emitted.
                statusResult.getOrNull()
                    ?.let {
                        SportBookStorage.preliveMenu = it
                        this.response.onNext(it)
                    }
            }
        )
    }
}
