/*
 * Shows a height-capped, scrollable list of bet request matches and turns a tap on a row into two
 * posts on shared pipelines: the chosen match and the bet request destination. ItemList drops null
 * models, draws one ItemListItem per remaining model and hands each row a callback. ItemListItem
 * only passes the tapped model back through that callback, so every pipeline write happens in
 * ItemList.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.compose_arch_module.theme.colorForText
import norbevel.novi.compose_arch_module.theme.colorListBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ItemList(
    modelList: List<BetRequestMatchModel?>,
    pipelines: BetRequestPipelines,
    scope: CoroutineScope
) {
    // Height may range from 0 to 450dp, so a short list shrinks to its content and a longer one
    // scrolls inside the cap.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 0.dp, max = 450.dp)
    ) {
        // Null entries are skipped, so [a, null, b] gives two rows and an empty or all-null list
        // gives none. The two launches are separate coroutines, so nothing here orders the match
        // post before the navigation post.
        items(modelList.filterNotNull()) { model ->
            ItemListItem(matchItem = model, onGameClick = { selectedMatch ->
                scope.launch { pipelines.selectedMatch.postValue(selectedMatch) }
                scope.launch { pipelines.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.BETREQUEST) }
            })
        }
    }
}

@Composable
fun ItemListItem(matchItem: BetRequestMatchModel, onGameClick: (BetRequestMatchModel) -> Unit) = Card(
    modifier = Modifier.padding(top = 1.dp, bottom = 1.dp),
    shape = RoundedCornerShape(4.dp),
    backgroundColor = colorListBackground,
    elevation = 0.dp
) {
    // Because clickable comes before padding, taps on the padded edge also count.
    Row(
        modifier = Modifier
            .clickable { onGameClick(matchItem) }
            .fillMaxWidth()
            .padding(start = 16.dp, top = 7.dp, end = 16.dp, bottom = 7.dp)
    ) {
        // painterResource takes a resource id, so icon must name a drawable. The empty description
        // treats the icon as decorative.
        Image(
            painter = painterResource(matchItem.icon),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(16.dp)
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // A null caption shows as blank, and one line with an ellipsis keeps rows the same
            // height.
            Text(
                text = matchItem.caption ?: "",
                color = colorForText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row {
                // The date is never cut short. The path that follows gets the leftover width and
                // ends with an ellipsis.
                Text(text = matchItem.dateTime ?: "", color = colorForText, fontSize = 11.sp)
                Text(
                    text = matchItem.path ?: "",
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorForText,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
