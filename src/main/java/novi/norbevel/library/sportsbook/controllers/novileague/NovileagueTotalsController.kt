/*
 * Requests league totals and emits each parsed result on a subject that reaches only current
 * subscribers, with no replay for later ones.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.NoviLeagueTotals
import novi.norbevel.library.sportsbook.request.novileague.NoviLeagueTotalsRequest

class NovileagueTotalsController : BaseController() {
    private var request = NoviLeagueTotalsRequest()
    var response: PublishSubject<NoviLeagueTotals> = PublishSubject.create()
    override fun fetchData() {
        // An error goes to handleException; otherwise the payload is deserialized against the same
        // request object.
        disposable.add(doRequest(request).subscribe { data, error ->
            if (error != null) handleException(error) else deserializer.deserialize<NoviLeagueTotals>(
                data,
                request
            ).getOrNull()?.let {
                // Reached only when getOrNull returns a value, so a failed parse emits nothing.
                response.onNext(
                    it
                )
            }
        })
    }
}
