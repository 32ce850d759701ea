/*
 * Renders the casino loyalty page header logo at a fixed size, using the drawable resource id held
 * by the view item given at construction.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem

internal class CasinoLoyaltyHeaderImage(
    private val item: CasinoLoyaltyViewItem
) {
    @Composable
    operator fun invoke() {
        // Padding comes after width, so the 2 dp end inset shrinks the image's 272 dp box instead
        // of widening it.
        Image(
            painter = painterResource(id = item.pageHeaderLogo),
            contentDescription = "Casino loyalty background image",
            modifier = Modifier
                .width(272.dp)
                .height(71.dp)
                .padding(end = 2.dp)
        )
    }
}
