/*
 * Wraps one non-null BannerActionsValues; as a plain class, instances compare by identity.
 */
package novi.norbevel.library.sportsbook.response.models

class BannerActionsNative(@JvmField val actionValues: BannerActionsValues)
