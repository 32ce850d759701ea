package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class WebViewModelUpdater(private val isForCookie: Boolean, private val factory: LiveEventDataFactory) :
    Function1<ServerWebViewsModel?, Unit> {
    override fun invoke(serverWebViewModel: ServerWebViewsModel?) {
        when {
            // For cookie updates, replace the model whenever the stored cookie is null or empty,
            // even when the URLs differ.
            isForCookie && factory.webViewModel?.cookie.isNullOrEmpty() -> {
                factory.webViewModel = serverWebViewModel
            }
            factory.webViewModel?.url == serverWebViewModel?.url -> {
                // Same URL and a model already stored: keep the stored one. When nothing is stored
                // yet, fall through and store serverWebViewModel.
                if (factory.webViewModel != null) return
                factory.webViewModel = serverWebViewModel
            }
            else -> {
                factory.webViewModel = serverWebViewModel
            }
        }
    }
}
