/*
 * Carries the display data for one casino daily offer as a ViewFactoryModel, including the opt-in
 * error state, the action button state and an opt-in status pair. Image paths are stored raw and
 * turned into full URLs through SportsUtils only when they are read.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

data class CasinoDailyOfferViewItem(
    @JvmField val isDefaultContent: Boolean?,
    @JvmField val title: String?,
    @JvmField val tnCs: String?,
    @JvmField val videoSource: String?,
    @JvmField val mainImageSource: String?,
    @JvmField val gameImageSource: String?,
    @JvmField val gameName: String?,
    @JvmField val description: String?,
    @JvmField val bannerActionsValues: BannerActionsValues?,
    @JvmField val mobileButtonCaption: String?,
    @JvmField val optInErrorState: OptInErrorState?,
    @JvmField val actionButtonState: ActionButtonState?,
    @JvmField val optInStatus: Pair<Int, Int>?,
) : ViewFactoryModel {
    /**
     * Recomputed on each read. A null gameImageSource is passed on as an empty path rather than as
     * null.
     */
    val imageSource: String
        get() = SportsUtils.getImageUrl(gameImageSource.orEmpty())

    // Full URL built from the raw mainImageSource path
    fun getMainImageSource(): String = SportsUtils.getImageUrl(mainImageSource.orEmpty())
}
