/*
 * Top-level banners model: an optional showBetRadio flag plus the subMenuPages banner lists.
 */
package novi.norbevel.library.sportsbook.response.models

data class BannersResponseModel(@JvmField val showBetRadio: Boolean?, @JvmField val subMenuPages: BannersResponseData)
