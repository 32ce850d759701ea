/*
 * Renders one casino loyalty tier card as a centered Compose column built from a
 * CasinoLoyaltyTierViewItem. From top to bottom it shows an optional subtitle, an optional
 * secured-reward line between two dividers, an optional status points box, the milestone progress
 * view, and a dimmed footer. Each optional section is skipped when its field is null. The status
 * box and the progress view are drawn by the injected CasinoLoyaltyViewFactory, so this class only
 * arranges them.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierViewItem

// Body of a single loyalty tier card
internal class TierItemContent(
    private val tierViewData: CasinoLoyaltyTierViewItem,
    private val factory: CasinoLoyaltyViewFactory
) {

    /**
     * As an operator, invoke lets a caller inside a composable write tierItemContent() to emit
     * this card's UI at that point in the tree.
     */
    @Composable
    operator fun invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            //sub title text
            tierViewData.tierSubtitle?.let {
                Text(
                    stringResource(id = it),
                    color = colorResource(R.color.colorWhite),
                    fontSize = 14.sp
                )
            }

            //secured reward view
            tierViewData.securedReward?.let { securedReward ->
                Spacer(modifier = Modifier.height(8.dp))


                Row(
                    Modifier.heightIn(min = 28.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Both dividers take weight 1f, so they split the width the text leaves over
                    // equally and the reward text stays centered; the padding keeps a 10dp gap
                    // next to the text.
                    Divider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp)
                            .background(colorResource(R.color.color_white_opacity_20))
                    )

                    // The map key must match the id passed to appendInlineContent below, and
                    // remember keeps the same map across recompositions.
                    val inlineContentMap =
                        remember<Map<String, InlineTextContent>> {
                            // The Placeholder reserves a 20sp by 20sp box in the text line,
                            // vertically centered, where the icon composable is drawn.
                            mapOf(
                                "middleIcon" to InlineTextContent(
                                    Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center)
                                ) {
                                    // A null middleIcon draws nothing here, but the placeholder is
                                    // only appended when the icon is non-null, so the slot is
                                    // never empty in practice.
                                    securedReward.middleIcon?.let {
                                        Icon(
                                            painterResource(id = it),
                                            contentDescription = "inline icon",
                                            modifier = Modifier.height(20.dp),
                                            tint = Color.Unspecified
                                        )
                                    }
                                }
                            )
                        }

                    Text(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.colorWhite),
                                    fontSize = 11.sp
                                )
                            ) {
                                // The trailing space keeps the prefix apart from the icon or the
                                // middle text that follows it.
                                append("${stringResource(securedReward.prefixText)} ")
                                securedReward.middleIcon?.let { appendInlineContent("middleIcon") }

                                // The nested style is merged over the outer 11sp white style, so
                                // the middle text renders ExtraBold at 12sp.
                                withStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight.ExtraBold,
                                        fontSize = 12.sp,
                                        color = colorResource(R.color.colorWhite)
                                    )
                                ) {
                                    // middleText is interpolated as is, unlike the other parts,
                                    // which are looked up as string resources.
                                    append("${securedReward.middleText} ")

                                    securedReward.suffixText?.let {
                                        // This innermost style overrides ExtraBold with SemiBold,
                                        // so the suffix looks lighter than the middle text.
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(R.color.colorWhite),
                                                fontWeight = FontWeight.SemiBold,
                                                fontSize = 12.sp,
                                            )
                                        ) {
                                            // Kotlin's uppercase() is locale-invariant, so a
                                            // suffix resource of "points" shows as "POINTS" in
                                            // every locale.
                                            append(stringResource(it).uppercase())
                                        }
                                    }
                                }
                            }
                        },
                        inlineContent = inlineContentMap
                    )

                    Divider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp)
                            .background(colorResource(R.color.color_white_opacity_20))
                    )
                }
            }


            // When tierInfoStatus is null the box is skipped, but the 16dp spacer below is still
            // added.
            tierViewData.tierInfoStatus?.let { tierInfo ->
                factory.StatusPointsBorderedBox(tierInfo)
            }

            Spacer(modifier = Modifier.height(16.dp))


            // The progress view sits inside a top-aligned Row, so any children it emits are laid
            // out horizontally.
            Row(verticalAlignment = Alignment.Top) {
                factory.MilestoneProgressView(tierViewData.tierProgressView)
            }


            Spacer(modifier = Modifier.height(16.dp))

            // The footer is always shown because tierFooterText is read without a null check, and
            // alpha 0.3 dims it to 30% opacity.
            Text(
                modifier = Modifier.alpha(0.3f),
                text = stringResource(tierViewData.tierFooterText),
                color = colorResource(R.color.colorWhite),
                fontSize = 11.sp,
            )
        }



    }
}
