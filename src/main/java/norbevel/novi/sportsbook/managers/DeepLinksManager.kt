/*
 * Maps an incoming link to a destination in two passes: urlToKnownDestinations looks the link's
 * path up in the maps of deepLinkDestinations, exactly or by the smallest character edit distance.
 * urlToWildCardsTransformation runs only when that distance is over 0.29 of the path length; it
 * rewrites the path against each wildcard pattern and searches again the same way.
 * universalLinksRouteManager chains the two passes and keeps the last path segment as extra data.
 * The maps are read lazily: iniRoutes() is called when a map is null, and an empty map is used if
 * none appears.
 */
package norbevel.novi.sportsbook.managers

import com.ixrerex.commons.log.Log
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import novi.norbevel.library.account.models.DeepLinkDestinations
import novi.norbevel.library.account.models.UniversalLinksDestinationsMap
import novi.norbevel.library.algorithms.DamerauLevenshteinObject
import novi.norbevel.library.algorithms.getLevenshteinDistance

class DeepLinksManager(private val deepLinkDestinations: DeepLinkDestinations?) {

    fun universalLinksRouteManager() = { route: String ->
        val extractLastParts = urlToKnownDestinations(false, extractLastPathPart)
        val urlToDestinationsFinalStep = urlToWildCardsTransformation()
        urlToDestinationsFinalStep(extractLastParts(route))
    }

    /**
     * A close or exact route match passes through unchanged. For example, distance 3 on the
     * 8-character path "/evnt/12" gives 0.375, which is above 0.29, so wildcards are tried. An
     * exact hit has distance 0 and never triggers the search. Int.MAX_VALUE always does. If the
     * search runs but no wildcard fits the path, the result is unknown with the incoming distance.
     */
    fun urlToWildCardsTransformation() = { urlData: UrlToDestinationData ->
        val (destinations, url, extraData, distance) = urlData
        val urlPath = extractPath(url)
        val destinationsUnknown = UniversalLinksDestinationsMap.unknown
        val minimumDistanceToChangeDestinations = 0.29

        var resultUrlToKnownDestinationsData = UrlToDestinationData(destinationsUnknown, url, extraData, distance)

        val canSearchForAWildCard = (distance.toDouble() / urlPath.length) > minimumDistanceToChangeDestinations
        if (canSearchForAWildCard) {

            val wildCards = (deepLinkDestinations?.wildCards
                ?: run { deepLinkDestinations?.iniRoutes(); deepLinkDestinations?.wildCards } ?: ConcurrentHashMap())
            // A wildcard key equal to the path wins with distance 0 and skips the scan.
            if (wildCards[urlPath] != null) {
                resultUrlToKnownDestinationsData = UrlToDestinationData(wildCards[urlPath]!!, url, extraData, 0)
            } else {
                var distanceFromBestKnownDestinations: Int = Int.MAX_VALUE
                var distanceFromBestWildCardKnownDestination: Int = Int.MAX_VALUE
                // Each pattern that fits gives a concrete path with "*" at the caught positions,
                // and that path is fuzzily matched against the wildcard keys. The lowest distance
                // wins, and the result carries that distance instead of the incoming one.
                wildCards.forEach {wildCard ->
                    val transformedUrlToWildCard = transformUrlToWildCard(wildCard.key, urlPath)
                    if (transformedUrlToWildCard != null) {
                        val wildCardPath = transformedUrlToWildCard.first
                        val caughtDistance: Int = transformedUrlToWildCard.second

                        // No preprocessing step is passed here, so the inner extra data is empty,
                        // and the outer extraData goes into the result instead.
                        val rezTry = urlToKnownDestinations(true)(wildCardPath)
                        if (rezTry.distanceFromNearestKnown < distanceFromBestKnownDestinations) {
                            distanceFromBestKnownDestinations = rezTry.distanceFromNearestKnown
                            distanceFromBestWildCardKnownDestination = caughtDistance
                            resultUrlToKnownDestinationsData = UrlToDestinationData(rezTry.destination, url, extraData, distanceFromBestKnownDestinations)
                        } else if ((rezTry.distanceFromNearestKnown == distanceFromBestKnownDestinations)) {//On equal distance prefer the wildcard with fewer caught elements
                            // For example, if two patterns both reach distance 0 and catch 2 and 1
                            // segments, the one catching 1 is kept. A later tie with the same
                            // count does not replace the earlier one.
                            if (caughtDistance < distanceFromBestWildCardKnownDestination) {
                                distanceFromBestKnownDestinations = rezTry.distanceFromNearestKnown
                                distanceFromBestWildCardKnownDestination = caughtDistance
                                resultUrlToKnownDestinationsData = UrlToDestinationData(rezTry.destination, url, extraData, distanceFromBestKnownDestinations)
                            }
                        }
                    }

                }
            }
        } else {
            resultUrlToKnownDestinationsData = UrlToDestinationData(destinations, url, extraData, distance)
        }

        resultUrlToKnownDestinationsData
    }


    private fun transformUrlToWildCard(wildcard: String, urlPath: String):Pair<String, Int>? {

        try {
            val wildCardComps = wildcard.split("/").filter { it.isNotEmpty() }
            val urlComps = urlPath.split("/").filter {
                it.isNotEmpty()
            }.toMutableList()

            val pathIndex = urlComps.indexOfFirst { it == wildCardComps.firstOrNull() }

            var catchInWildCardCount = 0
            if (pathIndex > -1) {
                val catchesInUrl = urlComps.drop(pathIndex).toMutableList()
                wildCardComps.forEachIndexed { index, component ->
                    if (component == "*") {
                        catchesInUrl[index] = "*"
                        catchInWildCardCount++
                    }
                }

                val wildCardPath = "/" + catchesInUrl.joinToString("/")
                return Pair(wildCardPath, catchInWildCardCount)
            }

        } catch (ex: Exception) {
            Log.printStackTrace(ex)
        }

        return null
    }

    /**
     * A link that java.net.URL cannot parse, such as "/event/123" with no scheme, is used whole as
     * the path. A URL with only a host gives an empty path.
     */
    private fun extractPath(url: String): String {
        return try {
            URL(url).path
        } catch (ex: Exception) {
            ex.printStackTrace()
            url
        }
    }

    /**
     * Returns a function that resolves one link. The optional transformation may give another URL
     * to parse and the extra data, and a null result or null part falls back to the raw URL and
     * "". The result always holds the raw url passed in.
     */
    fun urlToKnownDestinations(searchInWildCards: Boolean = false, extraDataTransformation: ((String) -> Pair<String, String?>?)? = null) = { url: String ->
        //first transform data
        val preProcessData = extraDataTransformation?.invoke(url)
        val preProcessedUrl = preProcessData?.first ?: url
        val originalExtraData = preProcessData?.second ?: ""

        //If its not web url extract url path and save extra data to be added after
        val urlPath = extractPath(preProcessedUrl)

        //selected which hashmap will be used for search
        val searchMap = (if (searchInWildCards) {
            deepLinkDestinations?.wildCards
        } else {
            deepLinkDestinations?.routeMap
        }) ?: run { deepLinkDestinations?.iniRoutes(); deepLinkDestinations?.routeMap } ?: ConcurrentHashMap()

        //search for direct match
        if (searchMap[urlPath] != null) {
            UrlToDestinationData(searchMap[urlPath]!!, url, originalExtraData, 0)
        } else {
            // Edit distance is counted over the characters of the whole path against every key.
            // For example, "/sports/footbal" (15 chars) against "/sports/football" gives 1, a
            // ratio of about 0.07.
            val incomingDamerauLevenshteinObject = DamerauLevenshteinObject(urlPath.toList())

            val distancesOfRoutesFromInputUrl: List<UrlRoutesDistanceData> =
                searchMap.entries.map {
                    UrlRoutesDistanceData(
                        DamerauLevenshteinObject(it.key.toList()).getLevenshteinDistance(
                            incomingDamerauLevenshteinObject
                        ), it.value, it.key
                    )
                }
            val dist = distancesOfRoutesFromInputUrl.minByOrNull { it.distance }

            //turn distance into percentage of url length
            val fullLen = urlPath.length

            // Both branches return the nearest key's destination and distance. Only an empty map
            // yields unknown with Int.MAX_VALUE, so callers judge the distance themselves.
            if ((dist != null) && ((dist.distance / fullLen.toDouble()) < 0.3)) {
                UrlToDestinationData(
                    dist.destinations,
                    url,
                    originalExtraData,
                    distanceFromNearestKnown = dist.distance
                )
            } else {
                //Nearest route is too different, return it with its distance or unknown
                UrlToDestinationData(
                    dist?.destinations
                        ?: UniversalLinksDestinationsMap.unknown, url, originalExtraData,
                    distanceFromNearestKnown = dist?.distance ?: Int.MAX_VALUE
                )
            }
        }
    }


    /**
     * Pairs one map key with its destination and its distance from the incoming path.
     */
    private data class UrlRoutesDistanceData(val distance: Int, val destinations: UniversalLinksDestinationsMap, val key: String)

    companion object {
        const val SPECIAL_IDS_VALUE = "ids="
        const val COMPETITIONS_VALUE = "competitions"
        const val SPECIAL_SPLIT_VALUE = "_split_"

        val extractLastPathPart: (String) -> Pair<String, String?> = { url: String ->
            try {
                val eventRouteComponents = URL(url).path.split("/")
                url to (eventRouteComponents.lastOrNull())
            } catch (ex: Exception) {
                ex.printStackTrace()
                url to null
            }
        }

        /**
         * Splits the whole string, scheme and host included, not just the path. For example,
         * ".../event/123/456" gives "123_split_456". If no earlier segment is an integer, the
         * template writes "null", as in "null_split_abc".
         */
        val extractTwoLastParts: (String) -> Pair<String, String?> = { url: String ->
            try {
                val eventRouteComponents = url.split("/").toMutableList()
                val lastPart = eventRouteComponents.lastOrNull().toString()
                eventRouteComponents.removeLast()
                val secondToLastPartIntValue = eventRouteComponents.lastOrNull { it.toIntOrNull() != null }

                url to ("${secondToLastPartIntValue}${SPECIAL_SPLIT_VALUE}${lastPart}")
            } catch (ex: Exception) {
                ex.printStackTrace()
                url to null
            }
        }
    }
}
