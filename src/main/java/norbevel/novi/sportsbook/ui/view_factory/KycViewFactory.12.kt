package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily
import kotlin.Pair
import novi.norbevel.library.account.models.RegisterOptionModel

class KycViewFactory : BaseViewFactory() {

    /**
     * Dropdown for one registration field. A pick is published on `selection` as (sysname,
     * option), so one shared event can serve several dropdowns and the receiver tells them apart
     * by sysname.
     */
    @Composable
    private fun RegistrationDropDown(
        options: List<RegisterOptionModel>,
        fraction: Float = 1f,
        selection: SingleLiveEvent<Pair<String, RegisterOptionModel>>,
        sysname: String,
        selected: RegisterOptionModel?,
        isEnabled: Boolean = true,
    ) {
        val isDropDownExpanded = remember {
            mutableStateOf(false)
        }

        // Seeded from `selected` only on first composition, because remember has no key; a later
        // change to `selected` from the caller does not reach the shown caption. After that, picks
        // made here drive the caption.
        val itemPosition = remember {
            mutableStateOf(selected)
        }

        val shapes = RoundedCornerShape(4.dp)
        // When disabled, the box is drawn at 40% alpha and clickable(false) ignores taps, so the
        // menu cannot open.
        Box(
            modifier = Modifier
                .clip(shapes)
                .fillMaxWidth(fraction)
                .height(50.dp)
                .alpha(if (isEnabled) 1f else 0.4f)
                .background(colorResource(id = R.color.grey_light_slight_trans))
                .semantics { syntesOf(sysname) }
                .clickable(isEnabled) { isDropDownExpanded.value = true },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = itemPosition.value?.caption ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 8.dp)
                        .semantics { syntesOf(itemPosition) },
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(R.color.colorPrimaryDark),
                    textAlign = TextAlign.Start
                )
                Image(
                    painter = painterResource(R.drawable.arrow_down_register),
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 10.dp)
                )
            }

            // The menu is fixed at 200dp square with 30dp side padding, so long lists scroll
            // inside it.
            DropdownMenu(
                expanded = isDropDownExpanded.value,
                onDismissRequest = {
                    isDropDownExpanded.apply {
                        this.value = false
                    }
                },
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .size(200.dp)
            ) {
                // Each item writes the local state before firing `selection`, so the caption and
                // highlight update even if nothing observes the event. Picking the same option
                // again still fires a new pair.
                options.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            itemPosition.value = item
                            isDropDownExpanded.value = false
                            selection.value = Pair(sysname, item)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(colorResource(R.color.secondary_color))
                            .border(1.dp, Color.White)
                            .padding(start = 10.dp, end = 10.dp),
                    ) {
                        // The current pick is drawn in the primary colour and the rest in the
                        // secondary colour, compared by equality with the remembered option.
                        Row(
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .background(colorResource(id = if(itemPosition.value == item) R.color.colorPrimary else R.color.secondary_color)),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // An iconRes of -1 means the option has no icon, and painterResource
                            // is never called with it; a small spacer keeps the caption off the
                            // edge instead.
                            if (item.iconRes != -1)
                                Image(
                                    painter = painterResource(item.iconRes),
                                    contentDescription = "Dropdown Icon",
                                    modifier = Modifier
                                        .size(30.dp)
                                        .padding(start = 1.dp),
                                )
                            else
                                Spacer(modifier = Modifier
                                    .size(7.dp)
                                    .padding(start = 1.dp))

                            // weight(1f, false) lets a long caption shrink to the space left
                            // beside the icon without stretching short captions to fill the row.
                            Text(
                                text = item.caption,
                                modifier = Modifier
                                    .weight(1f, false)
                                    .padding(start = 8.dp),
                                fontSize = 14.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(R.color.white),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
        }

    }

}
