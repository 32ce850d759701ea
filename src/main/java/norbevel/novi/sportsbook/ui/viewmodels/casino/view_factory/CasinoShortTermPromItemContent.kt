/*
 * Draws one short-term casino promotion in a lazy list. The item shows a cropped banner with the
 * title over it, then a row of up to two equal-width buttons, then at most one opt-in status line.
 * Every click goes to the factory along with the item, which may be null, so the factory decides
 * what each button does. With null data the whole layout still draws, using empty strings for the
 * image URL and the text.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState

/**
 * The function emits the banner box, the button row and the status lines as separate top-level
 * composables with no wrapping column, so the layout that calls it decides how they stack.
 */
@Composable
internal fun LazyItemScope.CasinoShortTermPromItemContent(
    data: CasinoShortTermPromViewItem?,
    factory: CasinoShortTermPromViewFactory,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        // The fixed 96dp height with Crop scaling fills the full width and cuts off any overflow
        // instead of letterboxing the image.
        AsyncImageComposable(
            Modifier
                .height(96.dp)
                .fillMaxWidth(),
            data?.backgroundImageUrl ?: "",
            contentScale = ContentScale.Crop,
        )
        // Box stacks its children, so this row draws on top of the image, and CenterStart centres
        // the title vertically on the banner.
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 0.7 here and 0.3 on the spacer keep the title to 70% of the width left after
            // the 16dp start padding. A long title wraps to three lines and then ends with an
            // ellipsis.
            Text(
                text = data?.title ?: "",
                modifier = Modifier.weight(0.7f),
                color = colorResource(id = R.color.colorWhite),
                style = noviTypo.h1,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.weight(.3F))
        }
    }
    /* action buttons */
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With null data the comparison is not Hidden, so the action button still shows; it then
        // draws as Default, with a null caption in the pair.
        if (data?.actionButtonState != ActionButtonState.Hidden) {
            // Hidden is already filtered out, so the state only falls back to Default when data
            // itself is null.
            ActionButtonComposable(
                buttonData = Pair(
                    data?.actionButtonState ?: ActionButtonState.Default,
                    data?.buttonCaption,
                ),
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(4.dp)),
            ) {
                factory.onActionButtonClick(data)
            }
            // The padding of a spacer with no size gives an 8dp gap between the two buttons.
            Spacer(modifier = Modifier.padding(4.dp))
        }
        // This button always shows. With weight 1f on both buttons they split the row in half, and
        // this one takes the full width when the action button is hidden.
        Button(
            onClick = {
                factory.onButtonClick(data)
            },
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp)),
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.white).copy(alpha = .1f),
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The check icon appears only when optInNeeded is exactly false. Null data gives
                // null, which does not match, so no icon is drawn.
                if (data?.optInNeeded == false)
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp),
                        painter = painterResource(R.drawable.ic_check_auth),
                        contentDescription = null
                    )
                Text(
                    text = data?.buttonCaption ?: "",
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.colorWhite).copy(alpha = .3f),
                    style = noviTypo.h2
                )
            }
        }
    }
    // The opt-in status takes priority over the error state below.
    data?.optInStatus?.let {
        OptInStatusComposable(
            optInStatus = it,
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        )
    }
    data?.optInErrorState?.let {
        // The error's text and icon are shown only when there is no opt-in status, so at most one
        // status line appears, in the same place and with the same padding.
        if (data.optInStatus == null) {
            OptInStatusComposable(
                optInStatus = it.textAndIcon,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            )
        }
    }
}
