/*
 * Carries a horse's optional image, name and jockey string pair, plus a required list of detail
 * items.
 */
package norbevel.novi.sportsbook.models.horses.detailsInfo

data class HorseEventHorseInfoHeaderModel(
    val image: String?,
    val name: String?,
    val jockeyInfo: Pair<String, String>?,
    val detailsList: List<HorseEventHorseInfoHeaderItemModel>
)
