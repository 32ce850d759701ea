/*
 * Pairs an opt-in with a main offer; only mainOffer defaults to null.
 */
package novi.norbevel.library.marketing.models

import novi.norbevel.library.casino.response.MainOffer
import novi.norbevel.library.casino.response.OptIn

data class OptInLoyalty(
    val mainOffer: MainOffer? = null,
    val optIn: OptIn?
)
