package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.openSansFamily

/**
 * Builds the screen shown after a reset-token request succeeds; the finish tap is routed through
 * the shared pipelines rather than handled here.
 */
class ResetRequestTokenViewFactory : BaseViewFactory() {

    @Composable
    fun SucessSubmitView(){
        // Fills the whole screen and stacks content from the top with 32dp side margins, so the
        // title, status row, message and button read top-down.
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(start = 32.dp, end = 32.dp, top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            TitleComposable()

            // Icon and title are centred vertically so the 20dp icon lines up with the 14sp bold
            // text.
            Row(modifier = Modifier.padding(top = 38.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The empty contentDescription leaves the icon without a spoken label, since the
                // text beside it carries the meaning.
                Image(painter = painterResource(id = R.drawable.success_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Crop)

                Text(text = stringResource(R.string.reset_link_title_reset_pass),
                    color = (colorResource(id = R.color.colorPrimaryGreyDark)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily)
            }
            Text(text = stringResource(R.string.check_inbox_message_reset_pass),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily)

            // The cast assumes this factory's pipelines is a ResetRequestTokenPipelines; any other
            // type throws ClassCastException on tap. postValue is used so the signal can be sent
            // from any thread and delivered on the main thread.
            Button(onClick = {
                                  (pipelines as ResetRequestTokenPipelines).finishTapped.postValue(Unit)
                },
                enabled = true,
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.grey_main_color).copy(0.1f))) {
                Text(text = stringResource(R.string.verify_otp_finish_btn),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    color = colorResource(R.color.colorPrimaryGreyDark),
                    fontFamily = openSansFamily)
            }

        }
    }
}
