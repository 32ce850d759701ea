/*
 * Immutable casino banner description: title, system name, background settings, flag booleans and
 * optional action buttons taken from the sportsbook models.
 */
package novi.norbevel.library.casino.response

import novi.norbevel.library.sportsbook.response.models.BannerActionsNative

/**
 * Only backgroundOpacity is non-null; title, backgroundIcon and actionButtons default to null, so
 * callers may omit them.
 */
data class BannersDataCasino(
    val title: String? = null,
    val sysname: String?,
    val backgroundColor: String?,
    val backgroundOpacity: String,
    val backgroundIcon: String? = null,
    val backgroundImage: String?,
    val isNew: Boolean?,
    val isHot: Boolean?,
    val burgerMenu: Boolean?,
    val isFree: Boolean?,
    val actionButtons: BannerActionsNative? = null
)
