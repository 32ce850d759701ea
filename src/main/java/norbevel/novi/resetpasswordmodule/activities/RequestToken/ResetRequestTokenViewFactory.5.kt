package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.Image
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

class ResetRequestTokenViewFactory: BaseViewFactory<PasswordActions, ResetRequestTokenPipelines, ResetRequestTokenViewFactoryModel>() {

    /**
     * This must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException. ErrorSubmitViewCountDown itself uses only its data
     * parameter.
     */
    override lateinit var model: ResetRequestTokenViewFactoryModel

    // Shows the error title, the description filled with the countdown and a contact-support button
    @Composable
    fun ErrorSubmitViewCountDown(
            data: ResetRequestTokenViewFactoryModel,
            titleResID: Int,
            descrResID: Int
    ) {
        // A null counter becomes an empty string, so the description still renders with an empty
        // slot instead of the text "null".
        val countDown = data.counter.value ?: ""
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                start = 32.dp,
                top = 20.dp,
                end = 32.dp
            ),
        ) {
            TitleComposable()
            Row(
                modifier = Modifier
                    .padding(
                        top = 38.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The empty contentDescription lets screen readers skip the icon, since the title
                // text next to it carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.error_message),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Crop,
                    )
                Text(
                    text = stringResource(id = titleResID),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            }
            // The countdown is passed as the format argument, so the string behind descrResID must
            // contain one placeholder for it. The text is read from data.counter, so it follows
            // that counter rather than the model property.
            Text(
                text = stringResource(id = descrResID, countDown) ,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
            Button(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(48.dp),
                onClick = {
                    pipelines.contactCS.postValue(Unit)
                },
                enabled = true,
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.grey_main_color).copy(alpha = 0.10f),
                )
            ) {
                ButtonBase(title = stringResource(id = R.string.contact_support), color = colorResource(id = R.color.colorPrimaryGreyDark))
            }
        }
    }
}
