/*
 * Holds one day of a casino calendar. It turns the stored image paths into full URLs through
 * SportsUtils and picks a color resource from the active flag.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R
import novi.norbevel.library.casino.response.ActionButtonNative
import novi.norbevel.library.sportsbook.SportsUtils

data class CasinoCalendarDay(
    @JvmField val id: Int?,
    val dayCaption: String?,
    @JvmField val bannerCaption: String?,
    @JvmField val bannerIcon: String?,
    @JvmField val eventTitle: String?,
    @JvmField val image: String?,
    @JvmField val description: List<String>?,
    @JvmField val actionButton: ActionButtonNative?,
    @JvmField var active: Boolean,
    @JvmField val actionButtonOffer: ActionButtonOffer?,
) {
    fun getImageUrl(): String = SportsUtils.getImageUrl(image.orEmpty())

    /**
     * Recomputed on every read, unlike colorDay.
     */
    val imageBannerUrl: String
        get() = SportsUtils.getImageUrl(bannerIcon.orEmpty())

    /**
     * Evaluated once at construction, so setting active afterwards leaves the color unchanged.
     */
    val colorDay: Int = if (active) R.color.purple_open_dreams else R.color.black
}
