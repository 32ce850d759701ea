/*
 * Returns the result of the model's copy() with its cookie set to the given value.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

private class WebViewModelCookieReplacer(private val cookie: String) :
    (ServerWebViewsModel?) -> ServerWebViewsModel {
    override fun invoke(model: ServerWebViewsModel?): ServerWebViewsModel {
        return model?.copy()?.apply { this.cookie = this@WebViewModelCookieReplacer.cookie }
            ?: ServerWebViewsModel(null, this@WebViewModelCookieReplacer.cookie)
    }
}
