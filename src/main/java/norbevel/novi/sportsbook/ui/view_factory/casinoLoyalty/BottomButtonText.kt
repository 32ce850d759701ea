/*
 * Draws the label of an active loyalty bottom button as one bold, centred, white line that ends in
 * an ellipsis when too long.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton

object BottomButtonText {
    @Composable
    fun RowScope.BottomButtonText(bottomButton: CasinoLoyaltyBottomButton) {
        // The button is cast to BottomButtonStatusActive without a check, so callers must pass
        // only that subtype, since any other throws ClassCastException; its bottomButtonText is
        // read as a string resource id.
        Text(
            stringResource((bottomButton as CasinoLoyaltyBottomButton.BottomButtonStatusActive).bottomButtonText),
            color = colorResource(R.color.colorWhite),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
