package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

@Composable
private fun EnforcedLimitView(infoMessage: String, infoMessageTextSize: Int, infoMessageTextColor: Int, modifier: Modifier){
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Color.Unspecified as the tint draws the drawable in its own colours; without it the Icon
        // would tint it with the current content colour.
        Icon(painter = painterResource(R.drawable.ic_info_blue),
            contentDescription = "info icon",
            tint = Color.Unspecified)

        // Within a Row, size(4.dp) sets both width and height, so this gives a 4dp horizontal gap
        // between icon and text; its size overrides the fillMaxHeight before it.
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(4.dp)
        )

        TextNormal(text = infoMessage, textSize = infoMessageTextSize, textColor = infoMessageTextColor)
    }
}

@Composable
fun InfoMessageView(model: InfoMessageViewModel){
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Wrapped in its own top-aligned Column so the icon stays pinned beside the first line
            // when the title and message wrap over several lines.
            Icon(painter = painterResource(R.drawable.ic_info_blue),
                contentDescription = "info icon",
                tint = Color.Unspecified)
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            ,verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ){
            // The title is optional; with no title, neither the bold line nor the 4dp gap under it
            // is drawn. A null format argument is passed as an empty string.
            model.title?.let{stringTuple ->
                TextBold(text = stringResource(stringTuple.first, stringTuple.second ?: ""), textSize = model.titleTextSize )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                )
            }

            // A null message falls back to R.string.empty, so the text row is always composed even
            // when there is nothing to show.
            TextNormal(text = stringResource(model.infoMessage ?: R.string.empty), textSize = model.infoMessageTextSize, textColor = model.infoMessageTextColor)
        }
    }
}
