/*
 * Picks the loyalty button caption from login state and opt-in status by building a one-pair
 * IfElseLambda on each call. Logged-out users, and logged-in users whose opt-in status equals the
 * Pending code, get the anonymous mobile caption. Other logged-in users get the logged-in mobile
 * caption, or an empty string.
 */
package norbevel.novi.sportsbook.data_factories.loyalty

import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInStatusCode
import novi.norbevel.library.marketing.models.LoyaltyResponse

internal class SetButtonCaptionLambda(
    private val isUserLoggedIn: Boolean,
) : (LoyaltyResponse) -> String {
    override fun invoke(data: LoyaltyResponse): String {
        return IfElseLambda(
            arrayOf(
                (
                        ConstantBooleanLambda(
                            if (!isUserLoggedIn) {
                                true
                            } else {
                                data.optIn?.optInStatus == OptInStatusCode.Pending.value
                            }
                        )
                                to
                                (CaptionFromDataLambda(data))
                        ),
            ),
            data
        ).invoke(Unit)
    }
}
