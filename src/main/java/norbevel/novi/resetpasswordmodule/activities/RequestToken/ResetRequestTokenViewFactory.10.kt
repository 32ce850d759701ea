package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.openSansFamily

// Builds the views of the reset-password token request screen.
class ResetRequestTokenViewFactory constructor(): BaseViewFactory() {

    // Render label of a labelled field
    @Composable
    private fun LabelComposable(
        caption: String,
        additionalCaption: String
    ) {
        // Render label text for the field
        Text(
            text = caption,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 4.dp),
            color = colorResource(id = R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily
        )
        // Render additional caption of a label
        Text(
            text = additionalCaption,
            modifier = Modifier
                .wrapContentWidth(),
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }

    // Error banner with an icon and a message on a rounded, coloured background
    @Composable
    private fun ErrorComposable(
        errorText: String,
        @ColorRes background: Int,
        @DrawableRes errorImage: Int
    ) {
        // One 4.dp value sets the bottom gap, the corner radius, the inner padding and the gap
        // between icon and text, so changing it changes the whole banner's spacing together.
        val padding = 4.dp
        // Modifier order matters: the bottom padding comes before clip and background, so the gap
        // below the banner stays transparent and only the area above it is rounded and coloured.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = padding)
            .clip(RoundedCornerShape(padding))
            .background(colorResource(id = background))

        // The Column fills the width and wraps its height, so the coloured background spans the
        // screen width even when the message is short.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding on the Row keeps the icon and text inside the coloured area; the icon's
            // start padding adds to this, giving 8.dp on the left in total.
            Row(
                modifier = Modifier.padding(padding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Error icon
                Image(
                    painter = painterResource(id = errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = padding)
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )

                // Error text
                Text(
                    text = errorText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = padding),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            }
        }
    }
}
