package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.views.openSansFamily

// Spinner for input limits: a clickable caption row with an arrow that opens a menu of limits.
@Composable
private fun SpinnerInputLimits(
    item: DetailsAccountDataFactory.SpinnerModelLimits?,
    pipelines: DetailsAccountPipelines,
    externalFlow: DetailsAccountDataFactory.FlowTriggered?,
    internalFlow: DetailsAccountDataFactory.InnerFlowTriggered?,
    isSpinnerActive: Boolean
) {
    // Create a state which will track if the items are expanded or not,
    // with default value as false, which means initially spinner will be collapsed.
    // to make the component re-compose or change its state,
    // we need to use remember so that any change is observed
    var expanded by remember { mutableStateOf(false) }
    // This can be null when item is null or holds no selection list. The menu below then has
    // nothing to show.
    val items = item?.selectionLimit

    // The background and the arrow tint both follow isSpinnerActive, so an inactive spinner looks
    // dimmed as well as ignoring clicks.
    Box(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    4.dp
                )
            )
            .fillMaxWidth()
            .height(50.dp)
            .background(
                color = colorResource(id = if (isSpinnerActive) R.color.grey_light_slight_trans else R.color.grey_light_two_percent_trans)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The caption takes weight 1, so it fills the row and keeps the 24dp arrow pinned to the
        // end whatever the caption length.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start
        ) {
            // A literal caption wins over a resource id. With neither set, the row shows the
            // R.string.empty resource, so a null item still renders a row instead of failing.
            val text = item?.selected?.caption ?: stringResource(
                item?.selected?.captionRes
                    ?: R.string.empty
            )
            // click on this causes the dropdown to show items
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .padding(start = 8.dp)
                    .clickable {
                        // The caption and the arrow both open the menu, but only while the spinner
                        // is active. When it is inactive, clicks are ignored and expanded stays
                        // false, so the menu cannot be opened.
                        if (isSpinnerActive) expanded = true
                    },
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            // The content description is a fixed literal, so it is not localised like the
            // captions.
            Image(
                painter = painterResource(R.drawable.ic_acc_drop_arrow),
                contentDescription = "Dropdown Arrow",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 10.dp)
                    .clickable {
                        // This gate must stay the same as the one on the caption; otherwise the
                        // arrow could open a menu the caption refuses.
                        if (isSpinnerActive) expanded = true
                    },
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = if (isSpinnerActive) R.color.grey_main_color else R.color.grey_light_two_percent_trans
                    )
                )
            )
        }
        // add the drop down
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp)
        ) {
            // When the limits are missing the menu opens with no rows. Picking a row always closes
            // the menu first; the pipeline is called only when both flows are non-null, so with
            // either one missing a pick just closes the menu and changes nothing.
            items?.forEach { limit ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        externalFlow?.let { certain ->
                            internalFlow?.let { certain_again ->
                                pipelines.responsibleGamblingFlowTrigerStackMaker(
                                    triggeredWithData = externalFlow,
                                    trigeredInner = internalFlow,
                                    selectedLimit = limit
                                )(
                                    certain, certain_again
                                )
                            }
                        }
                    },
                    content = {
                        Text(
                            text = limit.caption ?: stringResource(limit.captionRes ?: R.string.empty),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            color = colorResource(id = R.color.colorPrimaryDark),
                            fontWeight = FontWeight.Normal
                        )
                    }
                )
            }
        }
    }
}
