/*
 * Turns the selection flags of one Market Tuner entry into colour resources and an opacity.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

/**
 * Model representing a single model inside the Market Tuner.
 */
data class MarketTunerModel(
    @JvmField val title: String?,
    @JvmField val sysname: String?,
    @JvmField val isSelected: Boolean,
    @JvmField val isTotalSelectedReached: Boolean
) {
    val backgroundColor = if (isSelected) R.color.odd_view_price else R.color.color_hour_filter_unselected

    val textColor =
        if (isSelected) R.color.white else R.color.colorPrimaryGreyDark

    /**
     * Only unselected entries dim to 0.6, and only once the selection limit is reached; selected
     * ones stay opaque.
     */
    val opacity = if (!isSelected && isTotalSelectedReached) 0.6f else 1.0f
}
