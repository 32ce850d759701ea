package norbevel.novi.resetpasswordmodule.activities.RequestToken

import android.app.Application
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.BaseViewPipelines
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.openSansFamily

/**
 * Builds the Compose views for the reset-token request screen; pipelines is nullable here but
 * ErrorSubmitView expects it to be set.
 */
class ResetRequestTokenViewFactory(application: Application, pipelines: BaseViewPipelines?) :
    BaseViewFactory(application, pipelines) {

    @Composable
    fun ErrorSubmitView(titleResID: Int, descrResID: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 32.dp, end = 32.dp, top = 20.dp)
        ) { // start Col
            // The shared title is drawn first so the error block sits under it, 38dp lower.
            TitleComposable()
            // Error icon and title
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(top = 38.dp)
            ) { // Start row1
                // Empty contentDescription keeps the icon out of accessibility reading; the title
                // text beside it carries the meaning.
                Image (
                    painter = painterResource(id = R.drawable.error_message),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,            // crop the image if it's not a square
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp)
                )
                Text(text = stringResource(id = titleResID),
                     color = colorResource(R.color.colorPrimaryGreyDark),
                     fontSize = 14.sp,
                     fontWeight = FontWeight.Bold,
                     fontFamily = openSansFamily)
            } // End Row 1
            Text(
                text = stringResource(id = descrResID),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )

            // The button has an empty content lambda, so it shows no label; only its 48dp height
            // and the grey background at 10% alpha make it visible.
            Button(
                onClick = {
                    (pipelines as ResetRequestTokenPipelines).contactCS.postValue(Unit)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(48.dp),
                enabled = true,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.grey_main_color).copy(alpha = 0.1f) )
            ) {

            }
        } // end col
    }


    @Composable
    private fun redeemError(){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 36.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.grey_light_ten_percent_trans))
        ) { // start Row
            Image(
                painter = painterResource(id = R.drawable.error_message),
                contentDescription = "",
                contentScale = ContentScale.Crop,            // crop the image if it's not a square
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .size(20.dp)
            )
            Text(
                text = stringResource(id = R.string.reset_token_expire_reset_pass),
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                style = TextStyle(
                    color = colorResource(R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            )
        } // end Row
    }
}
