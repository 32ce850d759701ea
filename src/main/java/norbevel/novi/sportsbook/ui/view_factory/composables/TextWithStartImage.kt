/*
 * Lays out an optional drawable followed by a text label in a top-aligned row, with default
 * sizing, padding and an 11sp grey Open Sans style that callers can override per part. A preview
 * renders it with a sample icon and text.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
fun TextWithStartImage(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier.size(12.dp),
    @DrawableRes image: Int?,
    textModifier: Modifier = Modifier
        .padding(start = 4.dp),
    text: String,
    textStyle: TextStyle = TextStyle(
        color = colorResource(R.color.colorPrimaryGreyDark),
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSansFamily
    ),
) {

    // Top alignment keeps the icon beside the first text line when the text wraps, and the image's
    // 2dp top padding shifts it down within that line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null image drops the icon entirely, but the text's default 4dp start padding still
        // applies.
        image?.let {
            // The 2dp padding comes before imageModifier, so a caller's modifier replaces the
            // default 12dp size but keeps the offset.
            Image(
                painter = painterResource(id = image),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .then(imageModifier)
            )
        }
        Text(
            text = text,
            modifier = textModifier,
            style = textStyle
        )
    }
}

@Preview(showBackground = true)
@Composable
fun StatusLabelPreview() {
    TextWithStartImage(
        image = R.drawable.ic_kyc_success_icon,
        text = "some text"
    )
}
