package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycGrImageModel
import norbevel.novi.sportsbook.models.account_menu.KycGrSpinnerModel
import norbevel.novi.sportsbook.models.account_menu.KycGrTextModel

// Composables that draw the KYC dropdown, a text row with an optional icon, and a plain icon.
class KycViewFactory : BaseViewFactory() {

    @Composable
    internal fun KYCGRDropDownView(model: KycGrSpinnerModel) {
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null caption draws an empty 12-size title, so the dropdown's vertical position
            // does not shift.
            TitleView(
                text = model.caption ?: "",
                modifier = Modifier.padding(bottom = 4.dp),
                size = 12
            )
            // The cast assumes this factory's pipelines is a KycPipelines; any other type throws
            // ClassCastException here, before the dropdown draws.
            RegistrationDropDown(
                options = model.options,
                fraction = model.fraction,
                event = (pipelines as KycPipelines).sysnameOptionModelSelect,
                sysname = model.sysname,
                selected = model.selected,
                enabled = model.isEnabled
            )
        }
    }

    @Composable
    internal fun SimpleTextView(model: KycGrTextModel) {
        // Padding comes before background, so the 24dp top gap stays outside the rounded 8dp fill
        // rather than being painted.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .background(
                    color = colorResource(
                        id = model.backGroundColor ?: R.color.transparent
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                .testTag(model.locator ?: ""),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon the row holds only the text, which then starts at the row's left edge.
            model.icon?.let { id ->
                Icon(
                    painter = painterResource(id),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    tint = Color.Unspecified
                )
            }
            // The text is a string resource id, so the model carries no literal text; an unknown
            // id throws at composition.
            Text(
                text = stringResource(id = model.text),
                modifier = Modifier.padding(4.dp),
                style = TextStyle(
                    color = colorResource(id = model.textColor ?: R.color.topTextColor),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.open_sans_regular))
                )
            )
        }
    }

    @Composable
    internal fun IconView(model: KycGrImageModel) {
        Icon(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            painter = painterResource(model.image),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
