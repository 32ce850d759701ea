/*
 * Contract for building a short-term promotion request from a sysname and source.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

interface ShortTermRequestConformer {
    fun fetchRequest(sysname: String?, source: PromotionSource): NoviRequest
}
