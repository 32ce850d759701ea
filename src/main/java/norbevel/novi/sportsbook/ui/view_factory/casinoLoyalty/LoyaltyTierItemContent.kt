/*
 * Renders one entry of the loyalty tier list by index, choosing its layout from the runtime type
 * of the element in a shared list of mixed items. Tier items are handed to the view factory's
 * TierItemView between fixed gaps, while divider items draw a centred label pill flanked by two
 * gradient lines. The index is read straight from the list, so it must lie in 0 until items.size
 * or the call throws.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierDividerView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierViewItem

internal class LoyaltyTierItemContent(
    private val items: List<Any>,
    private val viewFactory: CasinoLoyaltyViewFactory
) {

    @Composable
    operator fun invoke(index: Int) {
        // The when has no else branch, so an element that is neither a tier item nor a divider,
        // for example a plain String, emits no composables at all.
        when (val item = items[index]) {
            is CasinoLoyaltyTierViewItem -> {
                Spacer(modifier = Modifier.height(52.dp))
                // Drawing the tier itself is left to the factory; this class only adds the 52 dp
                // gap above and the 8 dp gap below it.
                viewFactory.TierItemView(tierViewData = item)
                Spacer(modifier = Modifier.height(8.dp))
            }
            is CasinoLoyaltyTierDividerView -> {
                Spacer(modifier = Modifier.height(24.dp))

                // The row centres the pill between two 94 dp lines; the left line fades from
                // transparent to 70% white and the right one reverses the colours, so both
                // brighten towards the label.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Divider(
                        modifier = Modifier
                            .width(94.dp)
                            .background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        colorResource(id = R.color.transparent),
                                        colorResource(id = R.color.white_70_opacity)
                                    )
                                )
                            )
                    )

                    // The background is applied before padding, so the 24 dp rounded shape covers
                    // the 12 by 8 dp inset around the label, and wrapContentSize lets the pill hug
                    // the text.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(
                                color = colorResource(id = R.color.casino_loyalty_divider_dark_bg_82_opacity),
                                shape = RoundedCornerShape(24.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // dividerText is a string resource id, resolved for the current
                        // configuration at composition.
                        Text(
                            text = stringResource(id = item.dividerText),
                            modifier = Modifier.wrapContentWidth(),
                            color = colorResource(id = R.color.colorWhite),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    Divider(
                        modifier = Modifier
                            .width(94.dp)
                            .background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        colorResource(id = R.color.white_70_opacity),
                                        colorResource(id = R.color.transparent)
                                    )
                                )
                            )
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
