/*
 * Connects a caller's callback to sponsor data: it subscribes to the controller's response stream,
 * keeps that subscription in a composite for later disposal, then starts the fetch, while errors
 * are only logged.
 */
package novi.norbevel.library.managers

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import novi.norbevel.library.sportsbook.controllers.SponsorsController
import novi.norbevel.library.sportsbook.response.models.SponsorsResponse

public class FooterSponsorsManager {
    private val sponsorsController: SponsorsController by lazy {
        SponsorsController()
    }
    private var disposable: CompositeDisposable? = null

    public fun dispose(): Unit? {
        return disposable?.dispose()
    }

    public fun initRequests(dataCallback: (SponsorsResponse) -> Unit) {
        disposable = CompositeDisposable()
        // Subscribing before fetchData lets a response produced during that call reach the
        // callback.
        val subscription = sponsorsController.response.subscribe({
            dataCallback(it)
        }, {
            Log.e("FooterSponsorsManager", Log.getStackTraceString(it))
        })

        disposable!!.add(subscription)
        sponsorsController.fetchData()
    }
}
