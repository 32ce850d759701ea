/*
 * Holds a casino road-map view item as a ViewFactoryModel, with its banner path turned into a full
 * image URL.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.compose_arch_module.ViewFactoryModel
import novi.norbevel.library.casino.response.CasinoTournamentResponse
import novi.norbevel.library.sportsbook.SportsUtils

data class CasinoRoadMapViewItem(
    val casinoTournamentItems: List<CasinoRoadMapItem>?,
    val banner:String?,
    val type: CasinoTournamentResponse?
): ViewFactoryModel{
    /**
     * Recomputed on each read, with a null banner passed to SportsUtils.getImageUrl as an empty
     * string.
     */
    val imageUrl: String
        get() = SportsUtils.getImageUrl(this.banner ?: "")
}
