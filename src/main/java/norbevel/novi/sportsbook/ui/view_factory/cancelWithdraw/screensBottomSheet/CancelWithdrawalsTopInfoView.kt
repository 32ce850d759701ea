/*
 * Draws a full-width notice box with a rounded light-blue background, holding a bold first line
 * led by a small icon and a plainer second line under it. Both lines read their text from string
 * resources and use white 11sp Open Sans, differing only in weight.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.composables.TextWithStartImage
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Modifier order matters here: the bottom padding comes before the background, so the 16dp gap
 * stays outside the blue box, while the later 8dp padding sits inside it around both lines.
 */
@Composable
fun CancelWithdrawalsTopInfoView() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp)
        .background(colorResource(R.color.blueLight), RoundedCornerShape(4.dp))
        .padding(8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The icon is fixed at 15dp so it stays small beside the 11sp bold text.
    TextWithStartImage(
        image = R.drawable.ic_info_white_blue_new,
        imageModifier = Modifier.size(15.dp),
        text = stringResource(R.string.withdraw_cancellation_dialog_first_text),
        textStyle = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily,
            color = colorResource(R.color.white)
        ) 
    )
    
    // The 16dp start padding indents this line slightly more than the 15dp icon width above it.
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(R.string.withdraw_cancellation_dialog_second_text),
        style = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily,
            color = colorResource(id = R.color.white)
        )
    )
    
}
