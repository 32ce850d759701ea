/*
 * Holds the web view id, iframe URL and background value for an open bet's web view.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class OpenBetsWebViewBinderModel(val webViewId: String?, val iFrameUrl: String?, val background: Int) {
    /**
     * Takes the URL from the detail, so a null detail gives a null URL.
     */
    constructor(data: OpenBetItemDetail?, webViewId: String?, background: Int) : this(webViewId, data?.getIframeUrl(), background)
}
