/*
 * Loads league totals and exposes them as view state. getTotals subscribes to the response of a
 * lazily created controller, then starts the fetch. Each emitted NoviLeagueTotals goes through the
 * data factory and is published as ViewState.Loaded. Calling getTotals again disposes the earlier
 * subscription stored under the same key, so only one handler stays active.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import novi.norbevel.library.sportsbook.controllers.novileague.NovileagueTotalsController
import novi.norbevel.library.sportsbook.internal.models.novileague.NoviLeagueTotals

class NovileagueTotalsViewModel(
    app: VelbetecApplication,
    private val dataFactory: NoviLeagueTotalsDataFactory
) : BaseViewModel(app) {

    private val totalsController: NovileagueTotalsController by lazy { NovileagueTotalsController() }

    fun getTotals() {
        // Replaces any earlier subscription to the same response
        val response = totalsController.response
        // The key comes from the response object's hash code, so a repeat call finds the old
        // subscription only while the controller hands back the same response instance.
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { data: NoviLeagueTotals ->
            viewState = ViewState.Loaded(dataFactory.manageTotals(data))
        }

        totalsController.fetchData()
    }
}
