package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformer
import norbevel.novi.sportsbook.utils.extensions.weakSelf

/**
 * Routes a push payload string through the universal link route manager of the screen.
 */
internal class HomeScreenPushDeepLinkHandler(
    private val screen: HomeScreen
) : (String) -> Unit {
    /**
     * The cast throws if the conformer is not a DeepLinkManagerConformer.
     */
    override fun invoke(it: String) {
        (screen.deepLinkManagerConformer as DeepLinkManagerConformer)
            .universalLinksRouteManager(screen.weakSelf())
            .invoke(it)
    }
}
