/*
 * Writes a fixed cookie into a market's iframe web view model and returns that same model object.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class WebViewModelCookieApplier(private val alreadySetCookie: String) :
    (EventMarketViewModel?) -> ServerWebViewsModel? {
    override fun invoke(model: EventMarketViewModel?): ServerWebViewsModel? {
        return with(model) {
            // A null market or a null iFrameUrl skips the write and returns null.
            this?.iFrameUrl?.cookie = alreadySetCookie
            this?.iFrameUrl
        }
    }
}
