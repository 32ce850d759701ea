/*
 * Holds one game's display, prize and bingo-room values as mutable public fields. Each field is
 * nullable and starts as null, so a missing value reads as null rather than zero, false or an
 * empty string.
 */
package novi.norbevel.library.casino.models

class CasinoGames {
     @JvmField var caption: String? = null
     @JvmField var sysname: String? = null
     @JvmField var coverImage: String? = null
     @JvmField var gamePrize: Double? = null
     /**
      * A nullable Boolean has three states, so callers must compare against true and must not
      * treat null as false without choosing to.
      */
     @JvmField var isExclusive: Boolean? = null
     @JvmField var trendingNowTitle: String? = null
     @JvmField var providerCaption: String? = null
     @JvmField var cardCost: Double? = null
     @JvmField var jackpotAmount: Double? = null
     @JvmField var bannerUrl: String? = null
     @JvmField var heroImage: String? = null
     @JvmField var hotRightNowIcon: String? = null
     @JvmField var hotRightNowCaption: String? = null
     @JvmField var bingoTypeImage: String? = null
     @JvmField var bingoType: Int? = null
     @JvmField var nextGameStart: Long? = null
     @JvmField var bingoRoomInterval: Double? = null
     @JvmField var playersInRoom: Int? = null
     @JvmField var demoPlayAllowed: Boolean? = null
     @JvmField var heroImage2tile: String? = null
     @JvmField var heroImage4tile: String? = null

}
