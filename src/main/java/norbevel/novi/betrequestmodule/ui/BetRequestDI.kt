/*
 * Builds a Koin module for the bet request screen. Pipelines and the support view model are shared
 * singletons, and the view model is scoped to its owner; each get() is resolved by type from the
 * loaded modules.
 */
package norbevel.novi.betrequestmodule.ui

import android.app.Application
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewFactory
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.ZenDeskSupportForBetRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object BetRequestDI {

    fun modules(application: Application) = module {
        single { BetRequestPipelines() }
        single { ZenDeskSupportForBetRequestViewModel(application, get()) }
        // factory builds a new instance on every injection, unlike single.
        factory { BetRequestViewFactory(get()) }
        viewModel { BetRequestViewModel(application, get(), get()) }
    }
}
