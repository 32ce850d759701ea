/*
 * Bundles a universal-link destination with its URL, extra data and distanceFromNearestKnown
 * count.
 */
package norbevel.novi.sportsbook.managers

import novi.norbevel.library.account.models.UniversalLinksDestinationsMap

data class UrlToDestinationData(
    val destination: UniversalLinksDestinationsMap,
    val url: String,
    val extraData: String,
    val distanceFromNearestKnown: Int
)
