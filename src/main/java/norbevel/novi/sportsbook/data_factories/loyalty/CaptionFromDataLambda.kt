/*
 * Ignores its Unit argument and returns the response's anonymous mobile caption, or an empty
 * string if any link is null.
 */
package norbevel.novi.sportsbook.data_factories.loyalty

import novi.norbevel.library.marketing.models.LoyaltyResponse

internal class CaptionFromDataLambda(private val data: LoyaltyResponse?) : (Unit) -> String {
    override fun invoke(it: Unit): String {
        return data?.mainOffer?.actionButtons?.mobileAnonymous?.caption ?: ""
    }
}
