/*
 * Shows an account-management type selection step as a lazy vertical list: a title, a small
 * spacer, one bordered card per model, a larger spacer and the bottom buttons. Each card's radio
 * button takes its selected state from the model. A tap on the radio button or on its title row
 * posts that item's flowTriggered value to pipelines.accountTypeRadioButtonClickEvent. These
 * composables never change selection themselves, so the shown selection changes only when new
 * models are passed in. A card whose hintText is set also shows a tinted hint box under its
 * description.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsTypeSelectionStepModel
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.LinkifyTextWithIcon
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun AccountManagementTypeSelectionStep(data: List<AccountManagementBsTypeSelectionStepModel>?, confirmButton: ConfirmButtonViewData?, pipelines: AccountManagementBsPipelines)
{
    // The list wraps its content height and paints a white background behind every item, including
    // the spacers.
    LazyColumn(modifier = Modifier
        .wrapContentHeight()
        .background(colorResource(id = R.color.colorWhite))) {
        this.item(content = titleItem)
        this.item(content = smallSpacerItem)

        // Null data falls back to an empty list, so no cards are shown but the title, spacers and
        // buttons still are.
        this.items(data ?: emptyList()) {
            AccountManageTypeItemView(it, it.isSelected, pipelines)
        }
        this.item(content = largeSpacerItem)
        // The nullable confirmButton is passed through unchanged, so AccountManageBottomButtons
        // decides what a null value shows.
        this.item {
            AccountManageBottomButtons(pipelines, confirmButton, modifier = Modifier
                .padding(start = 16.dp, end = 18.dp))
        }
    }
}

@Composable
fun AccountManageTypeItemView(item: AccountManagementBsTypeSelectionStepModel, isSelected: Boolean?, pipelines: AccountManagementBsPipelines)
{
    // remember keeps one interaction source across recompositions. Because the clickable uses
    // indication = null, tapping the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The first padding is the card's outer margin outside the border, and the second padding is
    // space inside the border. Swapping their order would move the border.
    Column(modifier = Modifier
        .wrapContentHeight()
        .padding(start = 16.dp, top = 12.dp, end = 18.dp)
        .border(
            1.dp,
            colorResource(id = R.color.colorPrimaryGreyLightOpaque),
            RoundedCornerShape(4.dp)
        )
        .padding(top = 6.dp, bottom = 16.dp)
    )
    {
        Row(modifier = Modifier
            .wrapContentWidth()
            .padding(end = 12.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                // This posts the same value as the radio button's onClick, so a tap on the title
                // text and a tap on the button report the same event.
                pipelines.accountTypeRadioButtonClickEvent.postValue(item.flowTriggered)
            },
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // A null isSelected draws the button as unselected.
            RadioButton(
                selected = isSelected ?: false,
                onClick = {
                    pipelines.accountTypeRadioButtonClickEvent.postValue(item.flowTriggered)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.colorPetrolDark),
                    unselectedColor = colorResource(id = R.color.colorGreyOpaque)
                )
            )
            // A null title or description falls back to the R.string.empty resource instead of
            // skipping the text.
            TextBold(textValue = stringResource(item.radioButtonTitle ?: R.string.empty), fontSize = 14)
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            TextNormal(textValue = stringResource(item.description ?: R.string.empty), fontSize = 12, textColor = R.color.colorPrimaryGreyDark700opacity)
        }
        // With no hint, the spacer and hint box are left out and the card ends after the
        // description.
        if(item.hintText != null)
        {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(8.dp))
            // The hint box is indented 12 dp on each side, matching the description row.
            BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.grey_light_slight_trans, roundCorners = 4, modifier = Modifier.padding(start = 12.dp, end = 12.dp), viewInside = {
                LinkifyTextWithIcon(text = stringResource(id = item.hintText), icon = item.hintIcon, textColor = R.color.colorPrimaryDark) {
                    // link clicks in the hint are ignored
                }
            })
        }
    }
}

// Item contents of the type selection step's lazy list.
private val titleItem: @Composable LazyItemScope.() -> Unit = {
  TextBold(
    R.string.account_management,
    20,
    modifier = Modifier.padding(start = 16.dp, end = 18.dp)
  )
}

private val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(12.dp))
}

/**
 * The 24 dp gap after the last card is twice the 12 dp gap under the title, which sets the buttons
 * further apart from the cards.
 */
private val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}
