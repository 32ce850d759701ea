/*
 * Describes how a loyalty progress bar is drawn, with a Compose Dp height and a drawable pointer.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * The internal constructor limits direct creation to this module.
 */
data class CasinoLoyaltyProgressBarView internal constructor(
    val progress: Float,
    val height: Dp,
    @DrawableRes val progressBarPointer: Int,
    val progressBarBgGradientColor: List<Int>,
    val showProgressPointer: Boolean,
    val enableAnimation: Boolean
)
