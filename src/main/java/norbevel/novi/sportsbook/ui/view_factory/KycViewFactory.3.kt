package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSuspensionReasonModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextViewWithClickableAnnotation
import kotlin.Pair

class KycViewFactory(
) : BaseViewFactory() {

    // Renders the KYC suspension reason: an error icon, an optional title, the text with an
    // optional clickable annotation, and a red bar underneath.
    @Composable
    fun KycSuspensionReasonView(model: KycSuspensionReasonModel, kycSuspensionActionCallback: (action: String) -> Unit) {
        // The title uses bold 12sp, while the body and the annotation both use 11sp, with the
        // annotation set apart only by colour and weight.
        val textStyle = TextStyle(
            color = colorResource(id = R.color.topTextColor),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_bold)
            )
        )
        val normalTextStyle = TextStyle(
            color = colorResource(id = R.color.topTextColor),
            fontSize = 11.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_regular)
            )
        )

        val annotatedTextStyle = SpanStyle(
            color = colorResource(id = R.color.blueLight),
            fontSize = 11.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_bold)
            )
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.result_lost)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted, and the null
                // contentDescription means accessibility services skip the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_error_triangle),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(top = 12.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                )
                Column(modifier = Modifier) {
                    // The title is optional; when it is null the body text becomes the first line
                    // and loses the 12dp top padding that the title would have carried.
                    model.title?.let {
                        Text(
                            modifier = Modifier
                                .padding(
                                    top = 12.dp,
                                    bottom = 4.dp
                                ),
                            text = stringResource(it),
                            style = textStyle
                        )
                    }
                    // Only a non-null annotatedText gets the clickable span; without it the body
                    // falls back to plain text, so no action can be triggered for that model.
                    if (model.annotatedText != null) {
                        TextViewWithClickableAnnotation(
                            style = normalTextStyle,
                            style1 = annotatedTextStyle,
                            annotation = Pair(stringResource(id = model.annotatedText), remember(kycSuspensionActionCallback, model) { { kycSuspensionActionClick(kycSuspensionActionCallback, model) } }),
                            text = stringResource(id = model.text)
                        )
                    } else {
                        Text(
                            text = stringResource(id = model.text),
                            style = normalTextStyle
                        )
                    }
                }
            }

            // The 4dp bar is drawn after the row and spans the full width, so it always sits below
            // the text, whatever the text height.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(colorResource(id = R.color.light_red))
            )
        }
    }
}
