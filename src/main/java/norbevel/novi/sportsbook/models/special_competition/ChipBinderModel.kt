/*
 * Chip model for a competition stage whose background and caption colors are fixed once, at
 * construction, from its selection flag.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage

data class ChipBinderModel(
    val sysname: CompetitionStage? = null, val caption: Int? = null, val isSelected: Boolean? = null
)  {
    /**
     * A null isSelected counts as unselected, so a default chip gets the unselected background and
     * the dark grey caption color.
     */
    val backgroundColor = if (isSelected == true) {
        R.color.colorPetrolBright
    } else {
        R.color.result_cashed_out_based_color
    }
    val captionColor = if (isSelected == true) R.color.colorWhite else R.color.colorPrimaryGreyDark
}
