/*
 * Creates a promotion WebView for a given Context. It sets scrolling, zoom and text options, sends
 * URL clicks through PromotionUrlClickCallback to the factory's pipeline, and loads the builder's
 * HTML.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient

internal class PromotionWebViewFactory constructor(
    private val builder: StringBuilder,
    private val factory: CasinoPromotionsViewFactory,
) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView = WebView(ctx).apply {

        isVerticalScrollBarEnabled = true

        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // Text renders at 70 percent of its normal size.
        settings.textZoom = 70
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true

        webViewClient = NoviWebClient(
            urlClickCallback = PromotionUrlClickCallback(factory)
        )

        webChromeClient = NoviChromeWebClient()

        // The builder is read only when this view is created, so later appends need a new WebView
        // before they appear.
        loadData(
            builder.toString(),
            "text/html",
            "UTF-8"
        )
    }
}
