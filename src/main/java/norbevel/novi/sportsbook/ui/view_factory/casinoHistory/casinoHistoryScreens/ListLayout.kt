/*
 * Renders a paginated list of account rows in Compose, choosing a loaded, empty or loading view
 * from the model's loadData value. In the loaded view each row goes through ListViewItem to Item,
 * which draws a two-cell line: a one-line bold title card on the left and a value card on the
 * right. Each row model sets the shape, colours and bottom padding of its line. The last row
 * watches its place in the window and, once it shows on screen, launches the pipelines callback to
 * fetch the next page. While doPagination is true, a small spinner sits under the rows.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.ui.view_factory.composables.ExpandingText
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData

import kotlinx.coroutines.launch

/**
 * The pipelines callback is the only way this view asks for more data, and the requestedFor guard
 * ties each request to a list size. For example, with 10 rows the last row appearing sets
 * requestedFor to 10 and calls pipelines once. Later layout passes at 10 rows are ignored, and a
 * new request can happen only after the list size changes, say to 20. If a fetch adds no rows, the
 * size stays the same and no further request follows.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Composable
fun ListView(
    data: AccountListPaginationModel,
    pipelines: (value: Unit) -> Unit,
    emptyListText: Int? = null
) {
    // The scope is tied to this composition, so a pipelines call launched here is cancelled if
    // ListView leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Any loadData state other than the three handled here renders nothing.
    when (data.loadData.value) {
        LoadData.LOADED -> {
            val rows = data.listOfCasinoHistory.value
            // The list size the next page was last asked for, so a row that keeps moving on screen
            // asks only once per page.
            val requestedFor = remember { mutableStateOf(-1) }
            Column(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index > 0 check means a list with a single row never asks for another page,
                // because that row's index is both 0 and lastIndex.
                rows.forEachIndexed { index, it ->
                    // Ask for the next page once the last item is visible. The rows sit in an item of
                    // the screen's own lazy list, so the last row's place in the window tells it.
                    if (index == rows.lastIndex && index > 0) {
                        // onGloballyPositioned runs after each layout that moves this row, so the
                        // check inside must stay idempotent for the same list size.
                        Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                            if (coordinates.boundsInWindow().height > 0f && requestedFor.value != rows.size) {
                                // The size is recorded before launching, so another positioning
                                // callback that arrives before pipelines runs sees the guard
                                // already set and does not launch twice.
                                requestedFor.value = rows.size
                                coroutineScope.launch {
                                    pipelines(Unit)
                                }
                            }
                        }) {
                            ListViewItem(it)
                        }
                    } else {
                        ListViewItem(it)
                    }
                }
            }

            // The spinner depends only on doPagination, not on whether this view has just asked
            // for a page, so the model decides when it appears and disappears.
            if (data.doPagination.value) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LoadingSpinner(
                        size = 20.dp,
                        color = colorResource(id = R.color.colorPetrolBright)
                    )
                }
            }
        }
        // emptyListText is a string resource id; when it is null, the default no-transactions text
        // is shown.
        LoadData.EMPTY -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(R.drawable.ic_focus),
                    modifier = Modifier.size(20.dp),
                    contentDescription = ""
                )

                Text(
                    text = stringResource(
                        id = emptyListText ?: R.string.casino_history_no_transactions
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // fillMaxHeight centres the large spinner and its label vertically in whatever height the
        // parent gives this view.
        LoadData.LOADING -> {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LoadingSpinner(
                    size = 50.dp,
                    color = colorResource(id = R.color.colorPetrolBright)
                )
                Text(text = stringResource(id = R.string.casino_history_loading))
            }
        }
        else -> {}
    }
}

/**
 * Wraps a single row in a full-width column that is aligned to the top and start.
 */
@ExperimentalFoundationApi
@Composable
fun ListViewItem(data: UserAccountListModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Item(data = data)
    }
}

/**
 * Each card has weight 1f, so the title and value split the row width equally. The
 * IntrinsicSize.Max height makes both cards match the taller one, so a long value stretches the
 * title card alongside it. The row's bottom padding comes from the model, which lets the last row
 * of a group leave a larger gap.
 */
@Composable
@ExperimentalFoundationApi
fun Item(data: UserAccountListModel) {


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = data.paddingBottom.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 1dp end and bottom paddings leave thin seams between the two cards and between
        // stacked rows, and the card background shows around them. A null backgroundColor falls
        // back to transparent.
        Card(
            modifier = Modifier
                .padding(end = 1.dp, bottom = 1.dp)
                .weight(1f)
                .defaultMinSize(minHeight = 40.dp)
                .wrapContentHeight(),
            shape = data.shape,
            backgroundColor = colorResource(
                data.backgroundColor
                    ?: R.color.transparent
            ),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // Text is chosen in this order: the literal title, then the titleRes resource,
                // then the empty string resource. maxLines 1 with Ellipsis keeps the title to a
                // single line.
                Text(
                    text = data.title ?: stringResource(id = data.titleRes ?: R.string.empty),
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = colorResource(id = R.color.textColorItemList),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }

        // Same shape and background as the title card, so the two halves read as one line. It has
        // no end padding because it is the rightmost cell.
        Card(
            modifier = Modifier
                .padding(bottom = 1.dp)
                .weight(1f)
                .defaultMinSize(minHeight = 40.dp),
            shape = data.shape,
            backgroundColor = colorResource(
                data.backgroundColor
                    ?: R.color.transparent
            ),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {

                // The textFieldBackground colour is applied only behind the value text, inside its
                // 8dp end padding, not to the whole card. The value follows the same fallback
                // order as the title: value, then valueRes, then the empty string. The text colour
                // is passed as a resource id, not as a resolved colour.
                ExpandingText(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .background(
                            color = colorResource(
                                id = data.textFieldBackground
                                    ?: R.color.transparent
                            )
                        ),
                    text = data.value ?: stringResource(id = data.valueRes ?: R.string.empty),
                    textSize = 12.sp,
                    color = R.color.textColorItemList,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * The four sample models use corner shapes in the order a stacked group would need: rounded top
 * corners, two flat middles, then rounded bottom corners with 8dp bottom padding. The Float
 * overloads of RoundedCornerShape take pixel values, not dp.
 */
@Composable
@ExperimentalFoundationApi
@Preview(showBackground = true)
fun ItemPreview() {
    val model = UserAccountListModel(
        titleRes = R.string.category,
        value = "it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description ",
        shape = RoundedCornerShape(topStart = 4f, topEnd = 4f),
        backgroundColor = R.color.backgroundColorItemList,
    )

    val model2 = UserAccountListModel(
        titleRes = R.string.description,
        value = "it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description it.description ",
        shape = RoundedCornerShape(CornerSize(0.dp)),
        backgroundColor = R.color.backgroundColorItemList,
    )

    val model3 = UserAccountListModel(
        titleRes = R.string.going,
        value = "it.status",
        shape = RoundedCornerShape(0),
        backgroundColor = R.color.backgroundColorItemList,
    )

    val model4 = UserAccountListModel(
        titleRes = R.string.casino_history_date_text,
        value = "dateValue",
        shape = RoundedCornerShape(bottomEnd = 4f, bottomStart = 4f),
        backgroundColor = R.color.backgroundColorItemList,
        paddingBottom = 8
    )

    Item(
        data = listOf(model, model2, model3, model4)[0]
    )
}
