/*
 * For each URL, builds a universal-link route manager from the screen's weakSelf() and passes the
 * URL to it.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.extensions.weakSelf

internal class HomeScreenPushDeepLinkHandler(
    private val screen: HomeScreen
) : (String) -> Unit {
    override fun invoke(url: String) {
        screen.deepLinkManagerConformer
            .universalLinksRouteManager(screen.weakSelf())
            .invoke(url)
    }
}
