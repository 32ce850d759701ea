/*
 * Builds the Compose screens for the alternative options step of self-exclusion in the account
 * management bottom sheet. SelfExclusionAltOptionsStep stacks a lazy list of title, subtitle, one
 * row per data entry, a divider and bottom buttons, and calls item builders that return
 * LazyItemScope lambdas. The buttons defined here send no action of their own. They post an
 * AccountManagementBsCTA value to pipelines.buttonsClick, and whatever observes that stream acts
 * on it. The models are nullable. A missing text resource falls back to R.string.empty, and a
 * missing title or description leaves its row empty.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.models.account_menu.InfoBannerModel
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionAltOptionsModel
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionOptionsModelWrapper
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.utils.extensions.removeNewLines

// Spacer item of the alternative options step's lazy list.
private val spacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}

@Composable
fun SelfExclusionAltOptionsStep(
    wrapper: SelfExclusionOptionsModelWrapper?,
    data: ConfirmButtonViewData?,
    pipelines: AccountManagementBsPipelines
) {
    // wrapContentHeight lets the list size itself to its items. The white background is painted
    // behind every row, dividers and spacers included.
    LazyColumn(modifier = Modifier
        .wrapContentHeight()
        .background(colorResource(id = R.color.colorWhite))) {
        // SelfExclusionTitleItem(wrapper) yields a lambda, which is run with this item's
        // LazyItemScope as receiver. The subtitle and bottom button items work the same way.
        item { SelfExclusionTitleItem(wrapper).invoke(this) }
        item { Spacer(modifier = Modifier.size(10.dp)) }
        item { SelfExclusionSubtitleItem(wrapper).invoke(this) }
        item {  }
        // A null wrapper or null dataList becomes an empty list, so items(0) adds no rows and the
        // divider directly follows the subtitle.
        val dataList = wrapper?.dataList ?: arrayListOf()
        // Each row gets the whole list plus its own index. For example, three entries produce
        // calls with index 0, 1 and 2.
        items(dataList.size) { index -> SelfExclusionItemContent(dataList, pipelines)(this, index) }
        // A full-width 1dp line separates the option rows from the bottom buttons.
        item { Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(id = R.color.selfExclusionDivider))
                )
        }
        item {
            // data is passed on as received, even when null.
            SelfExclusionBottomButtonsItem(pipelines, data).invoke(this)
        }
    }
}

@Composable
fun InfoViewWithButton(pipelines: AccountManagementBsPipelines, model: InfoBannerModel?) {
    // The info icon sits in its own top-aligned column on the left, and the text and contact
    // button share the row to its right.
    Row(verticalAlignment = Alignment.Top) {
        // When model or suffixIcon is null, ic_info_blue is shown. Color.Unspecified keeps the
        // drawable's own colors instead of tinting it.
        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 4.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            // icon
            Icon(
                painter = painterResource(id = model?.suffixIcon ?: R.drawable.ic_info_blue),
                contentDescription = "info icon",
                tint = Color.Unspecified
            )
        }
        Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, fill = false) lets the text column shrink so the button column keeps its
            // width, without stretching the text when it is short.
            Column(modifier = Modifier
                .weight(1f, fill = false)
                .padding(top = 8.dp, bottom = 8.dp)) {
                // title
                Row(verticalAlignment = Alignment.Top) {
                    // The title is drawn only when both model and title are non-null. Otherwise
                    // the row stays empty and takes no height.
                    model?.title?.let {
                        TextBold(
                            stringResource(id = it),
                            11,
                            colorText = colorResource(id = R.color.colorWhite)
                        )
                    }
                }
                // description
                Row(verticalAlignment = Alignment.Top) {
                    // The description is shown as-is, with its line breaks intact, unlike the one
                    // in AltOptions.
                    model?.description?.let {
                        TextNormal(
                            stringResource(id = it),
                            11,
                            textColor = R.color.colorWhite
                        )
                    }
                }
            }
            // ContactUsButton receives only the button text, so the model never affects which
            // action is posted.
            Column(modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)) {
                // cta button
                ContactUsButton(pipelines = pipelines, buttonText = model?.buttonText)
            }
        }
    }
}

@Composable
fun AltOptions(
    pipelines: AccountManagementBsPipelines,
    model: SelfExclusionAltOptionsModel?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // title
        Row(verticalAlignment = Alignment.Top) {
            model?.title?.let {
                TextBold(
                    stringResource(id = it),
                    11,
                    colorText = colorResource(id = R.color.colorPrimaryGreyDark)
                )
            }
        }
        Row(verticalAlignment = Alignment.Top) {
            // Only the description passes through removeNewLines; the title keeps its resource
            // text unchanged.
            model?.description?.let {
                TextNormal(
                    stringResource(id = it).removeNewLines(),
                    11,
                    textColor = R.color.colorPrimaryGreyDark,
                    modifier = Modifier.padding(
                        top = 10.dp
                    )
                )
            }
        }
        // A fixed 10dp gap separates the text from the full-width action button below.
        Spacer(modifier = Modifier.size(10.dp))
        Row(verticalAlignment = Alignment.Top) {
            // buttonType is forwarded unchanged, so a null model or type makes the click post
            // null.
            AltOptionsButton(
                pipelines = pipelines,
                buttonText = model?.buttonText,
                buttonType = model?.buttonType
            )
        }
    }
}

@Composable
fun ContactUsButton(pipelines: AccountManagementBsPipelines, buttonText: Int?) {
    val white = colorResource(id = R.color.colorWhite)
    val buttonColors =
        ButtonDefaults.buttonColors(backgroundColor = white)
    // Every click posts AccountManagementBsCTA.ContactUs, whatever the banner's content.
    Button(
        onClick = { pipelines.buttonsClick.postValue(AccountManagementBsCTA.ContactUs) },
        modifier = Modifier
            .height(36.dp)
            .wrapContentWidth(),
        elevation = null,
        colors = buttonColors
    ) {
        // A null buttonText falls back to R.string.empty, so the button still renders at its 36dp
        // height.
        TextBold(
            stringResource(id = buttonText ?: R.string.empty),
            12,
            colorText = colorResource(id = R.color.black),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AltOptionsButton(
    pipelines: AccountManagementBsPipelines,
    buttonText: Int?,
    buttonType: AccountManagementBsCTA?
) {
    val bg = colorResource(id = R.color.partialComponentDisabledBackground)
    val buttonColors =
        ButtonDefaults.buttonColors(backgroundColor = bg)
    // The posted value is the buttonType given by the caller. That lets one composable serve every
    // alternative option.
    Button(
        onClick = { pipelines.buttonsClick.postValue(buttonType) },
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        elevation = null,
        colors = buttonColors
    ) {
        TextBold(
            stringResource(id = buttonText ?: R.string.empty),
            13,
            colorText = colorResource(id = R.color.colorPrimaryGreyDark),
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = true)
@Composable
fun InfoViewWithButtonPreview() {
    // The preview builds a new AccountManagementBsPipelines, so its clicks post only to that
    // instance. The four resources are passed positionally to InfoBannerModel.
    InfoViewWithButton(
        pipelines = AccountManagementBsPipelines(),
        model = InfoBannerModel(
            R.string.contact_support,
            R.string.contact_support_help_descr,
            R.drawable.ic_info_white_blue_new,
            R.string.product_menu_communication_section_other
        )
    )
}
