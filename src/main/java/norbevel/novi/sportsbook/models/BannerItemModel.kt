/*
 * Describes one banner's title, colors, images and action; every field defaults to null and is
 * exposed as a Java field.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

data class BannerItemModel(
    @JvmField val title: String? = null,
    @JvmField val backgroundColor: Int? = null,
    @JvmField val gradientAlpha: Int? = null,
    @JvmField val imageIcon: String? = null,
    @JvmField val imageEnd: String? = null,
    @JvmField val action: BannerActionsValues? = null
)
