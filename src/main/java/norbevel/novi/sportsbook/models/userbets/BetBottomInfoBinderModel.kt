/*
 * Carries a bet's issue date, placement time, ID and live flag; live bets get the translucent
 * white text color, others the dark one.
 */
package norbevel.novi.sportsbook.models.userbets

import norbevel.novi.sportsbook.R

data class BetBottomInfoBinderModel(
    @JvmField val dateIssued: String,
    @JvmField val placementUnixDate: Long?,
    @JvmField val idIssued: Int?,
    @JvmField val isLive: Boolean = false
) {

    val textColor: Int
        get() = if (isLive) R.color.whiteWith50Alpha else R.color.colorBlackOpacity80

}
