/*
 * Tells whether a banner should be hidden because the user is banned from poker.
 */
package norbevel.novi.sportsbook.utils

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.response.BannerItemType

class PokerBanHelper {

    fun shouldHideBanner(actionName: String?): Boolean{
        NoviAccountStorage.shared.userSession?.let {
            // Gives true only when a session exists, is poker-banned, and the action is the Poker
            // banner type.
            if (it.bannedFromPoker && actionName == BannerItemType.Poker.value) return true
        }
        return false
    }
}
