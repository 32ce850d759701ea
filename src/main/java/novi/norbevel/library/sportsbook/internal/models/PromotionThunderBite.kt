/*
 * Pairs an optional iframe URL with an optional OptIn value for a promotion.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.casino.response.OptIn

data class PromotionThunderBite(
    val iframeUrl: String?,
    val optIn: OptIn?
)
