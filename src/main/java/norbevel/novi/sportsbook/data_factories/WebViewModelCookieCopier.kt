/*
 * Returns a copy of the web view model with the given cookie set. A null model yields a new one
 * that holds only that cookie.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class WebViewModelCookieCopier(private val cookie : String) : (ServerWebViewsModel?) -> ServerWebViewsModel {
    override fun invoke(model: ServerWebViewsModel?): ServerWebViewsModel {
        return model?.copy()?.apply { this.cookie = this@WebViewModelCookieCopier.cookie } ?: ServerWebViewsModel(null, null, null, cookie)
    }
}
