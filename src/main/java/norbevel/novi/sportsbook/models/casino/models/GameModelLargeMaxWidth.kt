/*
 * Casino game entry holding the shared CasinoGameModel fields plus a background image and provider
 * logo, whose getters turn the stored image references into URLs through SportsUtils.getImageUrl.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import novi.norbevel.library.sportsbook.SportsUtils

data class GameModelLargeMaxWidth(
    override val providerCaption : String? = null,
    override val sysname: String? = null,
    override val imageUrl: String? = null,
    @JvmField val backGroundImage : String?=null,
    override val caption: String? = null,
    override val spannableCaption: SpannableString? = null,
    override val isInFavourites: Boolean = false,
    override val isExclusiveData: Pair<Boolean, Boolean>?,
    override val isDemoEnabled: Boolean?,
    override val ga4DataModel: CasinoGameGA4EventModel?,
    override val optiXLogEventModel: OptiXLogEventModel?,
    @JvmField val providerLogo:String?
) : CasinoGameModel() {

    /**
     * A null reference becomes an empty string, so getImageUrl never receives null, and the URL is
     * rebuilt on every read.
     */
    val  bgImage get() = SportsUtils.getImageUrl(backGroundImage ?: "")
    val gameImage get() = SportsUtils.getImageUrl(imageUrl ?: "")
    fun getProviderLogo() = SportsUtils.getImageUrl(providerLogo ?: "")

}
