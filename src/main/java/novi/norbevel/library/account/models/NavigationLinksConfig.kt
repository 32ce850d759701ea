package novi.norbevel.library.account.models

/**
 * All three relative links are nullable, so callers must handle a missing link for any
 * destination.
 */
data class NavigationLinksConfig (
    val webviewsRelativeLink :String?,//webviewsRelativeLink - relative link for webviews;
    val sportsbookRelativeLink:String?,//sportsbookRelativeLink - relative link to the sportsbook;
    val casinoRelativeLink:String?,//casinoRelativeLink - relative link to the casino;
)
