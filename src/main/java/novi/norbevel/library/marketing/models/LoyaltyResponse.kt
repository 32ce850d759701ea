/*
 * Groups the sections of a loyalty payload; every section is nullable, so any one may be absent.
 */
package novi.norbevel.library.marketing.models

import novi.norbevel.library.casino.response.MainOffer
import novi.norbevel.library.casino.response.OptIn

data class LoyaltyResponse(
    val optIn: OptIn?,
    val mainOffer: MainOffer?,
    val offer: LoyaltyOffer?,
    val progress: LoyaltyProgress?,
    val rewards: ArrayList<Reward>?,
    val faq: ArrayList<Faq>?
)
