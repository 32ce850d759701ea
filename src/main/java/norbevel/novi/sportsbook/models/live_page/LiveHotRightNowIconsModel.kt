/*
 * Derives icon styling from the selection flag. A selected icon is fully opaque and keeps its
 * background colour. Any other icon gets 0.6 alpha and no background.
 */
package norbevel.novi.sportsbook.models.live_page

data class LiveHotRightNowIconsModel(@JvmField val isSelected: Boolean? = null, @JvmField val sportsId: String? = null,
                                     private val backgroundColor: Int? = null) {

    /**
     * A null isSelected counts as unselected.
     */
    val alpha = if (isSelected == true) 1f else 0.6f

    val backGround: Int? = if (isSelected == true) backgroundColor else null

}
