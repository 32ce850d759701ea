/*
 * Draws a success banner: a full-width row on a light green rounded background holding a success
 * icon followed by the caller's message, plus a preview with sample text.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
fun SuccessMessageView(
    message : String
){
    // Padding comes after background, so the 8dp inset lies inside the green area rather than
    // around it.
    Row(
        Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.bright_green_opacity_5),
                RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Tint is Unspecified so the drawable keeps its own colors, and its own align overrides
        // the Row's Top alignment to center it.
        Icon(
            painter = painterResource(id = R.drawable.ic_kyc_success_icon),
            contentDescription = "info icon",
            modifier = Modifier
                .padding(top = 2.dp)
                .align(alignment = Alignment.CenterVertically),
            tint = Color.Unspecified
        )
        // Also centered vertically, with a 4dp start gap separating the message from the icon.
        Text(
            text = message,
            modifier = Modifier.padding(start = 4.dp).align(alignment = Alignment.CenterVertically),
            color = colorResource(id = R.color.colorPrimaryGreyDark),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFamily
        )
    }
}


@Preview
@Composable
fun SuccessMessageViewPrev(){
    // Renders the banner with a fixed sample message.
    SuccessMessageView(message = "Process has been successful!")
}
