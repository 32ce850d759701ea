/*
 * Turns lists of path-and-name entries into concurrent lookup maps from path to
 * UniversalLinksDestinationsMap constants, one for exact routes and one for wildcards. Both maps
 * stay null until iniRoutes runs, so call it before addCustomWildCard.
 */
package novi.norbevel.library.account.models

import com.velbetec.novilogger.managers.PrintLogger
import java.util.concurrent.ConcurrentHashMap

data class DeepLinkDestinations(
    val destinations: List<Destination>,
    val wildcards: List<Destination>,
){
    var routeMap : ConcurrentHashMap<String, UniversalLinksDestinationsMap>? = null
    var wildCards : ConcurrentHashMap<String, UniversalLinksDestinationsMap>? = null

    fun addCustomWildCard(path: String , destination: UniversalLinksDestinationsMap){
        wildCards!!.put(path , destination)
    }

    /**
     * Each call replaces both maps, dropping wildcards added earlier; a repeated path keeps its
     * last entry.
     */
    fun iniRoutes(){
        routeMap = ConcurrentHashMap()
        destinations.forEach {
            try {
            // valueOf throws for a name matching no constant; that entry is logged and skipped,
            // and the loop continues.
            val destination = UniversalLinksDestinationsMap.valueOf(it.destination)

                routeMap!!.put(it.path ,  destination)

            }catch (e : Exception){
                PrintLogger.simpleLog("DeepLinkDestinations" , e.message?: "UniversalLinksDestinationsMap.valueOf failed ")
            }
        }

        wildCards = ConcurrentHashMap()
        wildcards.forEach {
            try {
                val destination = UniversalLinksDestinationsMap.valueOf(it.destination)
                wildCards!!.put(it.path ,  destination)

            }catch (e : Exception){
                PrintLogger.simpleLog("WildCardsDeepLinkDestinations" , e.message?: "WildCards UniversalLinksDestinationsMap.valueOf failed ")
            }
        }
    }
}
