/*
 * Builds a DeepLinksManager from three fixed destinations and one wildcard pattern, then routes
 * URLs through the function that universalLinksRouteManager returns. Each result carries the
 * chosen destination, its distance from the nearest known path and extra data. A path near a known
 * one resolves to it. A path matching the wildcard falls through to it with its last segment as
 * extra data. Anything else is unknown.
 */
package norbevel.novi.sportsbook.managers

import novi.norbevel.library.account.models.DeepLinkDestinations
import novi.norbevel.library.account.models.Destination
import novi.norbevel.library.account.models.UniversalLinksDestinationsMap
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Universal links are routed to the known destination whose path is nearest, then to a matching
 * wildcard route.
 */
class DeepLinksManagerTest {

    private val manager = DeepLinksManager(
        DeepLinkDestinations(
            destinations = listOf(
                Destination("/sports/live", "live", ""),
                Destination("/casino/live-casino", "liveCasino", ""),
                Destination("/daily-coupon", "dailyCoupon", "")
            ),
            wildcards = listOf(Destination("/sports/event/*/*", "preliveEvent", ""))
        )
    )

    /**
     * universalLinksRouteManager returns a function, which is applied to one URL per call here.
     */
    private fun route(url: String) = manager.universalLinksRouteManager()(url)

    @Test
    fun knownPathsAndSmallTyposReachTheirDestination() {
        val exact = route("https://www.bookmaker.example/sports/live")
        assertEquals(UniversalLinksDestinationsMap.live, exact.destination)
        // An exact path gives distance 0, and the extra data is the destination's key.
        assertEquals(0, exact.distanceFromNearestKnown)
        assertEquals("live", exact.extraData)

        val typo = route("https://www.bookmaker.example/casino/livecasino")
        assertEquals(UniversalLinksDestinationsMap.liveCasino, typo.destination)
        // Dropping one hyphen from /casino/live-casino gives a distance of 1, still near enough to
        // resolve.
        assertEquals(1, typo.distanceFromNearestKnown)
    }

    @Test
    fun unknownPathsFallBackToWildcardsOrUnknown() {
        val event = route("https://www.bookmaker.example/sports/event/football/123456")
        assertEquals(UniversalLinksDestinationsMap.preliveEvent, event.destination)
        // Both asterisks match one path segment each, and the extra data is the last segment, the
        // event number.
        assertEquals("123456", event.extraData)

        assertEquals(
            UniversalLinksDestinationsMap.unknown,
            route("https://www.bookmaker.example/account/settings/notifications").destination
        )
    }

    @Test
    fun twoLastPartsJoinTheNumericIdAndTheSlug() {
        // The first part of the pair is the URL unchanged; the second joins the last two segments
        // with _split_.
        assertEquals(
            "https://x.example/competitions/42/premier-league" to "42_split_premier-league",
            DeepLinksManager.extractTwoLastParts("https://x.example/competitions/42/premier-league")
        )
    }
}
