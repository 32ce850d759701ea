package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class WebViewModelUpdater(private val isForCookie : Boolean, private val factory: HorseEventDataFactory) : (ServerWebViewsModel?) -> Unit {
    // Replaces the stored model when a cookie is still missing, the url changed or nothing is stored yet
    override fun invoke(model: ServerWebViewsModel?) {
        // The cookie branch is checked first, so in cookie mode a model without a cookie is
        // replaced even when the url is unchanged.
        if(isForCookie && factory.webViewModel?.cookie.isNullOrEmpty()) factory.webViewModel = model
        else if(factory.webViewModel?.url != model?.url || factory.webViewModel == null) factory.webViewModel = model
    }
}
