/*
 * Builds the duration step of the account-management bottom sheet as one lazy list: a bold title,
 * a dropdown spinner of duration options and the bottom confirm buttons, separated by fixed-height
 * spacers. The spinner keeps its own open/closed and selected state and sends each pick to the
 * shared pipelines' spinnerSelection, where other code can observe it. When the wrapper or its
 * model is null, the title falls back to R.string.empty, the spinner caption is blank and the
 * option list is empty.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.models.account_menu.DurationOptionsWrapper
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.views.openSansFamily
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The wrapper supplies both the title and the spinner options, while data goes unchanged to the
 * bottom buttons, so either one may be null on its own.
 */
@Composable
fun AccountManagementDurationStep(
    wrapper: DurationOptionsWrapper?,
    data: ConfirmButtonViewData?,
    pipelines: AccountManagementBsPipelines
) {
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .background(colorResource(id = R.color.colorWhite))
    ) {

        item {
            TextBold(
                textValue = wrapper?.title ?: R.string.empty,
                fontSize = 20,
                modifier = Modifier.padding(start = 16.dp, end = 18.dp)
            )
        }

        item {
            Spacer(modifier = Modifier.height(24.dp))
        }

        item {
            // A null options model still renders the spinner box, but with a blank caption and
            // clicks turned off.
            AccountManagementDurationSpinner(
                modifier = Modifier.padding(horizontal = 16.dp),
                model = wrapper?.durationOptionsModels,
                pipelines = pipelines
            )
        }

        item {
            Spacer(modifier = Modifier.height(40.dp))
        }

        item {
            AccountManageBottomButtons(
                pipelines = pipelines,
                data = data,
                modifier = Modifier.padding(start = 16.dp, end = 18.dp)
            )
        }
    }
}

/**
 * Shows the current option as a caption in a 50 dp box, and a DropdownMenu anchored to that box
 * lists every option in selectionLimit.
 */
@Composable
internal fun AccountManagementDurationSpinner(
    modifier: Modifier = Modifier,
    model: DetailsAccountDataFactory.SpinnerModel?,
    pipelines: AccountManagementBsPipelines
) {

    // Set to true by tapping the caption or the arrow, and set to false by dismissing the menu or
    // choosing an item.
    var expanded by remember {
        mutableStateOf(false)
    }

    // Because remember has no keys, this is seeded from model.selected only on first composition;
    // a later model with another selected value does not reset it, and only a menu pick changes
    // it.
    val selected = remember {
        mutableStateOf(model?.selected)
    }

    // One shared source with indication set to null, so neither the caption nor the arrow shows a
    // ripple when tapped.
    val interactionSource = remember { MutableInteractionSource() }

    // With one option or none there is nothing to choose, so the dropdown stays closed
    val disableSpinnerClick = !(model?.selectionLimit?.size?.let { it > 1 } ?: false)

    // The DropdownMenu below sits inside this Box, so the menu opens anchored to the spinner box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_light_slight_trans)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The caption opens the menu only when the spinner is enabled; for example, a list of
            // three options gives 3 > 1, so it is enabled, while a list of one option or a null
            // list gives false, so it is disabled and the tap is ignored.
            Text(
                text = selected.value?.caption ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 12.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { if (!disableSpinnerClick) expanded = true }),
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Start
            )

            // The arrow is only drawn when the spinner is enabled, so its click handler needs no
            // check of its own.
            if (!disableSpinnerClick) {
                Image(
                    painter = painterResource(id = R.drawable.ic_acc_drop_arrow),
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { expanded = true })
                        .size(24.dp)
                        .padding(end = 10.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.grey_main_color))
                )
            }
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .padding(horizontal = 30.dp)
        ) {
            // Each item first updates the local selection so the caption changes, then closes the
            // menu, and then hands the chosen option to pipelines.spinnerSelection through
            // postValue.
            model?.selectionLimit?.forEach { selection ->
                DropdownMenuItem(onClick = {
                    selected.value = selection
                    expanded = false
                    pipelines.spinnerSelection.postValue(selection)
                }) {
                    // A null caption on an option is shown as an empty line rather than failing.
                    Text(
                        text = selection.caption ?: "",
                        color = colorResource(id = R.color.colorPrimaryDark),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                    )
                }
            }
        }
    }
}

// Spacer items of the duration step's lazy list.
private val firstSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}

/**
 * Holds the same 24 dp square spacer as firstSpacerItem and has the item-content lambda type used
 * by LazyColumn items.
 */
private val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}
