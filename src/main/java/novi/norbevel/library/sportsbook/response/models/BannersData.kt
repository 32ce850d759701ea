/*
 * Holds one banner's display settings and its action buttons, exposed through @JvmField as public
 * Java fields without getters.
 */
package novi.norbevel.library.sportsbook.response.models

/**
 * Only backgroundOpacity and actionButtons are non-null types; every other property may be null,
 * so readers must handle absent values.
 */
class BannersData(@JvmField val title: String?,
                  @JvmField val sysname: String?,
                  @JvmField val backgroundColor: String?,
                  @JvmField val backgroundOpacity: String,
                  @JvmField val backgroundIcon: String?,
                  @JvmField
                  val backgroundImage: String?,
                  @JvmField val isNew: Boolean?,
                  @JvmField val isHot: Boolean?,
                  @JvmField val burgerMenu: Boolean?,
                  @JvmField val isFree: Boolean?,
                  @JvmField val actionButtons: BannerActionsNative)
