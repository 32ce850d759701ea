/*
 * Immutable bingo offer card with title, subtitle, background image, color and opacity, plus
 * action buttons from the sportsbook models.
 */
package novi.norbevel.library.casino.response

import novi.norbevel.library.sportsbook.response.models.BannerActionsNative

/**
 * Every field is nullable and none has a default, so each must be passed when constructing.
 */
data class BingoOffers(
    val title: String?,
    val subtitle: String?,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val backgroundOpacity: String?,
    val actionButtons: BannerActionsNative?
)
