/*
 * Contract for items with a mutable web view toggle and a read-only web view binder model.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

internal interface WebViewConformer {
    var webViewToggle: Boolean
    val webViewModel: OpenBetsWebViewBinderModel
}
