package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.SportsUtils

data class FilterModel(
    val caption: String?,
    val sysname: String?,
    @JvmField val imageUrl:String?,
    val isSelected: Boolean,
){
    /**
     * Fixed when constructed, so a copy with a new isSelected is needed to change the colour.
     */
    val textColor = if (isSelected)  R.color.white else R.color.colorWhiteOpacity

    // Resolved full image url; the raw value stays in the imageUrl field
    fun getImageUrl() = SportsUtils.getImageUrl(imageUrl ?: "")
}
