/*
 * Tries the condition and caption pairs in array order and returns the caption of the first
 * condition that holds. Later pairs are not evaluated.
 */
package norbevel.novi.sportsbook.data_factories.loyalty

import novi.norbevel.library.marketing.models.LoyaltyResponse

internal class IfElseLambda(
    private val conditions: Array<Pair<(Unit) -> Boolean, (Unit) -> String>>,
    private val dataInlined: LoyaltyResponse?,
) : (Unit) -> String {
    override fun invoke(it: Unit): String {
        var caption: String? = null
        for (c in conditions) {
            if (c.first.invoke(it)) {
                // Only an unmatched loop leaves caption null. A matched pair that returns an empty
                // string is kept rather than replaced.
                caption = c.second.invoke(it)
                break
            }
        }
        // No condition matched: fall back to the logged-in mobile caption
        return caption ?: dataInlined?.mainOffer?.actionButtons?.mobile?.caption ?: ""
    }
}
