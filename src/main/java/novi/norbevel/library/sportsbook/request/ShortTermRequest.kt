/*
 * Turns a sysname and a PromotionSource into the matching limited-time promotion request, casino
 * or sportsbook, passing the sysname on unchanged.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.casino.request.CasinoShortTermPromRequest

class ShortTermRequest : ShortTermRequestConformer {
    private fun getCasinoShortTermRequest(sysname: String?): NoviRequest {
        return CasinoShortTermPromRequest(sysname)
    }

    private fun getSportsBookShortTermRequest(sysname: String?): NoviRequest {
        return SportsBookShortTermPromRequest(sysname)
    }

    override fun fetchRequest(sysname: String?, source: PromotionSource): NoviRequest {
        // As an expression over an enum this when must be exhaustive, so a new PromotionSource
        // constant fails to compile until a branch is added here.
        return when (source) {
            PromotionSource.Casino -> getCasinoShortTermRequest(sysname)
            PromotionSource.SportsBook -> getSportsBookShortTermRequest(sysname)
        }

    }
}
