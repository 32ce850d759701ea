/*
 * Shows the reason-selection step of an account management sheet as one scrolling list: a title, a
 * small gap, one selectable row per reason option, and the bottom buttons last. This composable
 * keeps no selection state. Each row's highlight, radio state and font weight come from the
 * option's isSelected flag. A tap only posts the option's sysname to
 * pipelines.reasonRadioButtonClickEvent, so the look changes only when a wrapper with new flags is
 * passed back in. A null wrapper gives the empty title resource and no option rows.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.models.account_menu.OptionWrapper
import norbevel.novi.sportsbook.models.account_menu.ReasonWrapper
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun AccountManagementReasonStep(
    wrapper: ReasonWrapper?,
    data: ConfirmButtonViewData?,
    pipelines: AccountManagementBsPipelines
) {
    // One remembered interaction source is shared by every row's clickable. Its indication is
    // null, so tapping a row shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.colorWhite))
    ) {
        item {
            // With no wrapper, the title falls back to the R.string.empty resource rather than
            // being left out.
            TextBold(wrapper?.title ?: R.string.empty, 20)
        }
        item {
            Spacer(modifier = Modifier.size(8.dp))
        }

        // A null wrapper or a null reasonModelList both become an empty list. Then items adds no
        // rows, and the column holds only the title, the gap and the buttons.
        val list: List<OptionWrapper> =
            wrapper?.reasonModelList ?: ArrayList<OptionWrapper>()
        // Modifier order matters here. The top padding comes before clickable and background, so
        // the top 8dp of each 48dp row is neither tappable nor tinted, leaving a 40dp rounded
        // tinted area. The end padding comes after background, so the text is inset 12dp inside
        // the tint.
        items(
            items = list,
            itemContent = { option ->
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(top = 8.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // A missing option or sysname still posts a value; it sends "" instead
                            // of skipping the event.
                            pipelines.reasonRadioButtonClickEvent.postValue(
                                option.option?.sysname ?: ""
                            )
                        }
                        .background(
                            color = colorResource(
                                if (option.isSelected == true) R.color.colorPetrolDark_15_opacity
                                else R.color.colorGreyOpaque_15_opacity
                            ),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(end = 12.dp)
                ) {
                    // The radio button handles its own taps, so it posts the same sysname as the
                    // row. A tap on either has the same effect.
                    RadioButton(
                        selected = option.isSelected ?: false,
                        onClick = {
                            pipelines.reasonRadioButtonClickEvent.postValue(
                                option.option?.sysname ?: ""
                            )
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(R.color.colorPetrolDark),
                            unselectedColor = colorResource(R.color.colorGreyOpaque)
                        )
                    )
                    // Long captions are cut to one line with an ellipsis. The selected option is
                    // shown SemiBold.
                    Text(
                        text = option.option?.caption ?: "",
                        fontWeight =
                        if (option.isSelected == true) FontWeight.SemiBold
                        else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colorResource(id = R.color.colorPrimaryGreyDark),
                            fontSize = 13.sp
                        )
                    )
                }
            }
        )


        // The 24dp gap and the buttons share one item, so they always scroll in together as the
        // last entry after the options.
        item {
            Spacer(modifier = Modifier.size(24.dp))
            AccountManageBottomButtons(
                pipelines = pipelines,
                data = data
            )
        }
    }

}

// Spacer item of the reason step's lazy list.
private val spacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(16.dp))
}
