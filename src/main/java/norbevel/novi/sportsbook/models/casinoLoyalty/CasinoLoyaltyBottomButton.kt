/*
 * Models the two states of the casino loyalty bottom button. Because the class is sealed, a `when`
 * over it can cover both subclasses without an else branch.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.text.DecimalFormat

sealed class CasinoLoyaltyBottomButton {
    /**
     * Shown when logged out; it carries only a drawable icon and a string resource.
     */
    data class BottomButtonLoggedOut(
        @DrawableRes val prefixIcon: Int,
        @StringRes val statusText: Int,
    ) : CasinoLoyaltyBottomButton()

    /**
     * Keeps the points as a raw Double beside a DecimalFormat that may be null, so the number and
     * its formatting stay separate until display.
     */
    data class BottomButtonStatusActive(
        @StringRes val pointsInfoText: Int,
        val numberFormatterToDecimals: DecimalFormat?,
        val pointsInfoValue: Double,
        @StringRes val bottomButtonText: Int,
        val extraInfo: CasinoLoyaltyTierInfoStatusExtraInfo?,
    ) : CasinoLoyaltyBottomButton()
}
