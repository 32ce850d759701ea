/*
 * Renders a scrollable list of pending withdrawals for a cancel-withdraw screen.
 * AccountPendingWithdrawsListView reads the list from the view-factory model and passes each
 * WithdrawItem, together with the same pipelines object, to ItemView. ItemView draws one of two
 * layouts, chosen by the item's button visibility: a label/value row or a right-aligned cancel
 * button. Tapping that button sends the item's id out through pipelines.cancelButton. Preview
 * composes three sample items for the design tool.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawItem
import kotlinx.coroutines.launch

@Composable
fun AccountPendingWithdrawsListView (data: CancelWithdrawAccountViewFactoryModel, pipelines: CancelWithdrawAccountPipelines) {
    // If the list value is null the function returns before composing anything, so the screen
    // stays empty instead of showing an empty LazyColumn.
    val list = data.listOfWithdraws.value ?: return

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(list) {
            ItemView(it, pipelines)
        }
    }
}

/**
 * The default argument lets the item parameter be omitted, but the pipelines must always be
 * supplied.
 */
@Composable
fun ItemView (item: WithdrawItem = WithdrawItem(), pipelines: CancelWithdrawAccountPipelines) {
    val backgroundColor = colorResource(id = item.backgroundColor)
    val corners = item.corners
    // The scope is tied to this item's place in composition, so a launched post is cancelled if
    // the item leaves composition first.
    val coroutine = rememberCoroutineScope()

    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(bottom = item.bottomPadding.dp)
    // The label row's two columns and the button row all share this modifier, so they all use the
    // item's background colour.
    val contentModifier = Modifier
        .background(backgroundColor)
        .fillMaxHeight()

    // The outer card is transparent with zero elevation. It only clips to the item's corner shape,
    // and the visible colour comes from contentModifier.
    Card(
        modifier = cardModifier,
        shape = corners,
        backgroundColor = colorResource(id = R.color.transparent),
        elevation = 0.dp
    ) {
        // Items whose button is hidden show a fixed 40dp row with a bold label on the left and a
        // value on the right.
        if (!item.buttonInfo.buttonVisibility) {
            Row(
                modifier = Modifier
                    .height(40.dp),
                horizontalArrangement  = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = contentModifier.weight(0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = item.textLeft),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
                // This leaves a 1dp gap between the halves, through which the transparent card
                // shows.
                Spacer(modifier = Modifier.size(1.dp))

                Column(
                    modifier = contentModifier.weight(0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = item.textRight.second?.let { stringResource(it) }?:(item.textRight.first)?:"",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            }
            // Leaving the card content here keeps the button row below from being composed as well
            // for label items.
            return@Card
        }

        Row(
            modifier = contentModifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement  = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Card(
                modifier = Modifier
                .padding(8.dp)
                .wrapContentHeight()
                .wrapContentWidth()
                .clickable {
                    // A click hands this item's id to the pipelines, so whatever observes
                    // cancelButton learns which withdrawal to cancel.
                    coroutine.launch {  pipelines.cancelButton.postValue(item.id) }
                }, backgroundColor = colorResource(id = item.buttonInfo.buttonColorRes)
            ){
                Text(
                    text = stringResource(id = item.buttonInfo.buttonTextRes),
                    fontSize = 12.sp,
                    color = colorResource(id = item.buttonInfo.buttonTextColorRes),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier.padding(9.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview () {
    val list = listOf(
        WithdrawItem(
            id = 1,
            textRight = Pair("Test", 1)
        ),
        WithdrawItem(
            id  = 2,
            textRight = Pair("Test", 1)
        ),
        WithdrawItem(
            id  = 3,
            textRight = Pair("Test", 1)
        )
    )

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(list) {
            ItemView(it, CancelWithdrawAccountPipelines())
        }
    }
}
