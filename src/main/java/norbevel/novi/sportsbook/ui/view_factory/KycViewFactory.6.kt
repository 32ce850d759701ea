package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

class KycViewFactory(private val dataCoordinator: DataCoordinator, private val kycPipelines: KycPipelines) :
    BaseViewFactory<KycPipelines>(KycPipelines::class, kycPipelines) {

    @Composable
    fun TINKycView(model: RegistrationInputModel) {
        Column(modifier = Modifier.padding(bottom = 16.dp))
        {
            // A null caption is shown as an empty string, leaving only the optional subtitle and
            // spacing visible.
            LabelComposable(model.caption.orEmpty(), model.additionalTitle)
            // Input is always enabled here; both update callbacks come from the pipelines held by
            // the base factory.
            RegistrationInputComponent(
                model,
                enabled = true,
                kycGrItemUpdate = pipelines.kycGrItemUpdate,
                onlyUpdateValue = pipelines.onlyUpdateValue
            )
        }
    }

    // Bold caption, optionally followed by a smaller grey "(additional title)" text.
    @Composable
    private fun LabelComposable(caption: String, additionalTitle: Int?) {
        // colorResource and stringResource are composable reads, so this builder must run inside a
        // composable and not be cached outside composition.
        val primaryText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            ) { append(caption) }

            // The two spaces are appended even when additionalTitle is null, so a caption without
            // a subtitle still ends in trailing whitespace.
            append("  ")

            if (additionalTitle != null) {
                withStyle(
                    style = SpanStyle(
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    )
                ) { append("(${stringResource(id = additionalTitle)})") }
            }
        }
        Text(text = primaryText)
    }
}
