/*
 * Renders a player stats table. A binder hands SpecialViewStatsModel items to
 * SpecialViewExcelViewHolder, and Compose functions draw the table. The table has a fixed 150.dp
 * left column for the header label, position headers and player names, next to stat columns that
 * scroll sideways. The header row and every player stats row share one ScrollState, and horizontal
 * drags on the list are forwarded to it, so all columns move together. Header cells write their
 * measured widths into a plain list that each stats row reads by index to size its cells, and an
 * optional footer closes the list.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import norbevel.novi.sportsbook.databinding.HolderV2FooterLightBinding
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.PlayerPosition
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterViewHolder
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialLeagueEcxelBinding
import norbevel.novi.sportsbook.models.SpecialViewStatsModel
import android.annotation.SuppressLint
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import norbevel.novi.sportsbook.models.PlayerStats
import norbevel.novi.sportsbook.ui.views.openSansFamily
import kotlinx.coroutines.launch

/**
 * The callback is handed unchanged to every view holder this binder creates.
 */
class SpecialViewExcelBinder(private val onClickNavigation: (Int) -> Unit) :
    BaseItemViewBinder<SpecialViewStatsModel, SpecialViewExcelViewHolder>(SpecialViewStatsModel::class.java) {

    override fun getItemType() = R.layout.holder_special_league_ecxel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        with(parent) {
            return SpecialViewExcelViewHolder(
                HolderSpecialLeagueEcxelBinding.inflate(
                    LayoutInflater.from(context), this, false
                ), onClickNavigation
            )

        }
    }

    override fun bindViewHolder(model: SpecialViewStatsModel, viewHolder: SpecialViewExcelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: SpecialViewStatsModel, newItem: SpecialViewStatsModel): Boolean {
        // Any two models of the same class count as the same item, so the table is tracked as one
        // item across updates and changes are found by equality in areContentsTheSame.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: SpecialViewStatsModel, newItem: SpecialViewStatsModel): Boolean {
        return oldItem == newItem
    }
}

/**
 * Builds the whole table from one model. The width list, both scroll states and the coroutine
 * scope are remembered, so they survive recomposition and are shared by the header row and the
 * lazy rows below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ComposableView(
    data: SpecialViewStatsModel,
    onClickNavigation: (Int) -> Unit
) {
    // Measured widths of the sticky header cells, used to size the stat cells below them
    val list = remember { mutableListOf<Int>() }
    // Shared by the header's stat row and every PlayerStatsView, so moving it scrolls all stat
    // columns at once.
    val stateRowX = rememberScrollState()
    val stateRowY = rememberScrollState()
    // Scope for the scroll launched from the drag callback, which cannot suspend by itself.
    val coroutineScope = rememberCoroutineScope()
    // Horizontal drags on the list are forwarded to the shared row scroll states
    val scrollableState = rememberScrollableState { delta ->
        coroutineScope.launch { scrollRows(stateRowX, delta, stateRowY) }
        // Returning the whole delta reports all of it as consumed at once, even though the scroll
        // runs later in the launched coroutine.
        delta
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.colorWhite))
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row holds the fixed left label cell, a divider, and then the scrollable stat
        // header cells.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.result_cashed_out_based_color)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 149.dp plus the 1.dp divider gives the same 150.dp left column as PositionView and
            // PlayerNameView, so the stat headers start where the stat cells do.
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .width(149.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to a string resource when the model has no header label.
                val text = stringResource(data.verticalStickyListHeader ?: R.string.empty)
                Text(
                    text = text, maxLines = 1, style = TextStyle(
                        color = colorResource(id = R.color.colorPrimaryGreyDark),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Divider(
                modifier = Modifier
                    .height(36.dp)
                    .width(1.dp),
                color = colorResource(id = R.color.colorBlackTenPercent)
            )
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .fillMaxWidth()
                    .horizontalScroll(stateRowX),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each cell's index is the one the stats rows use to look up that column's width.
                data.stickyHeaderList.forEachIndexed { index, item ->
                    val (text, image) = item
                    // Text takes priority over an image. A pair with both values null draws no
                    // cell and writes no width, so its slot holds 0 if a later index grows the
                    // list past it.
                    if (text != null) {
                        // onSizeChanged comes after padding, so it reports the text's own width
                        // without the 8.dp on each side, and the stat cells add those 16.dp back.
                        Text(
                            text = stringResource(text),
                            modifier = Modifier
                                .padding(8.dp)
                                .onSizeChanged {
                                    // This stores the width at the cell's index, replacing any
                                    // earlier value. The stat cells read the entries by index.
                                    // The list is not a snapshot state, so writing to it does not
                                    // by itself trigger a recomposition.
                                    list.putWidth(index, it.width)
                                },
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = TextStyle(
                                color = colorResource(id = R.color.colorPrimaryGreyDark),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFamily
                            )
                        )
                    } else if (image != null) {
                        // The width is reported inside the padding but after the 40.dp minimum, so
                        // an image column measures at least 40.dp and its stat cells at least
                        // 56.dp.
                        Row(
                            modifier = Modifier
                                .padding(8.dp)
                                .defaultMinSize(minWidth = 40.dp)
                                .onSizeChanged {
                                    list.putWidth(index, it.width)
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = image),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(14.dp),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
        // Rows scroll vertically as a lazy list. The interop connection lets that scrolling
        // cooperate with an enclosing view-based scrolling parent, and the horizontal scrollable
        // turns sideways drags anywhere on the list into stat column scrolling.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .scrollable(
                    state = scrollableState,
                    orientation = Orientation.Horizontal,
                    flingBehavior = ScrollableDefaults.flingBehavior()
                )
        ) {
            // One lazy item per verticalStickyList entry, keyed by the entry's index, and each
            // reads column widths from the shared list.
            items(data.verticalStickyList.size) {
                verticalStickyItem(data = data, onClickNavigation, stateRowX, list, it)
            }
            // Always added after the rows as one extra item, even when it draws nothing.
            item {
                footerItem(data)
            }
        }
    }
}

/**
 * Pads the list with zeros until the index exists, then overwrites that slot. For example, [120]
 * with putWidth(3, 80) becomes [120, 0, 0, 80], and a later putWidth(1, 95) gives [120, 95, 0,
 * 80].
 */
private fun MutableList<Int>.putWidth(index: Int, width: Int) {
    while (size <= index) add(0)
    this[index] = width
}

/**
 * Embeds the view-based footer in Compose. The factory runs when the AndroidView is first created,
 * so the footer is inflated and bound once, not on every recomposition, and the 76.dp bottom
 * padding leaves room below it.
 */
@SuppressLint("InflateParams")
@Composable
private fun FooterView() {
    AndroidView(factory = { context ->
        return@AndroidView footerView(context)
    }, modifier = Modifier
        .padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 76.dp,
        )
        .background(colorResource(id = R.color.transparent)))
}

/**
 * 149.dp of text plus a 1.dp divider keeps the 150.dp left column, drawn on a lightly tinted
 * background.
 */
@Composable
private fun PositionView(text: String) {
    Row(
        modifier = Modifier
            .height(24.dp)
            .width(150.dp)
            .background(colorResource(id = R.color.grey_light_ten_percent_trans)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier
                .width(149.dp)
                .align(
                    alignment = Alignment.CenterVertically
                )
                .padding(
                    start = 8.dp,
                ),
            fontSize = 11.sp
        )

        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = colorResource(id = R.color.colorBlackTenPercent)
        )
    }
}

/**
 * A fixed 150.dp player name cell, 48.dp high to match the stats row. The whole cell is clickable
 * and passes the given id, which may be null.
 */
@Composable
private fun PlayerNameView(
    text: String,
    onClickNavigation: (playerId: Int?) -> Unit,
    id: Int?
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .width(150.dp)
            .clickable(onClick = { onClickNavigation(id) }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(149.dp)
                .height(48.dp)
                .padding(start = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }

        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight(),
            color = colorResource(id = R.color.colorBlackTenPercent)
        )
    }
}

/**
 * Draws one player's stat cells, scrolled by the shared stateRowX so they stay under the header
 * cells.
 */
@Composable
private fun PlayerStatsView(
    stats: PlayerStats,
    stateRowX: ScrollState,
    list: List<Int>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .horizontalScroll(stateRowX),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The stat at index i takes header width list[i], converted from pixels to dp, plus 16.dp
        // for the header cell's padding. For example, a 60 px header on a 2.0 density screen gives
        // 30.dp + 16.dp = 46.dp, the same as the padded header cell. The list must hold an entry
        // at every stat index.
        stats.playerStatsBasedOnCategories.forEachIndexed { index, it ->
            Box(
                modifier = Modifier.size(with(LocalDensity.current) { list[index].toDp() } + 16.dp, 48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = it, fontSize = 12.sp, textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * Moves the stat columns (the header row and every player row share stateRowX) by a horizontal
 * drag; a drag to the left (negative delta) reveals the columns on the right.
 */
private suspend fun scrollRows(stateRowX: ScrollState, delta: Float, @Suppress("UNUSED_PARAMETER") stateRowY: ScrollState) {
    // The scroll stays within the state's range, so dragging past either end stops at that end.
    stateRowX.scrollBy(-delta)
}

/**
 * One row of the vertical list: a position header (goalkeepers, defenders...) across the table, or
 * a player with the name (tapping it opens the player) and the player's stats under the header
 * cells.
 */
@Composable
private fun LazyItemScope.verticalStickyItem(
    data: SpecialViewStatsModel,
    onClickNavigation: (Int) -> Unit,
    stateRowX: ScrollState,
    list: List<Int>,
    index: Int
) {
    when (val item = data.verticalStickyList[index]) {
        is PlayerPosition -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.grey_light_ten_percent_trans))
        ) {
            // A position with no string resource shows empty text.
            PositionView(text = item.position?.let { stringResource(it) }.orEmpty())
        }

        is PlayerStats -> Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // A null player id makes the tap do nothing; otherwise the id goes on to
                // onClickNavigation.
                PlayerNameView(
                    text = item.playerName.orEmpty(),
                    onClickNavigation = { playerId -> playerId?.let(onClickNavigation) },
                    id = item.playerId
                )
                // Shares stateRowX and the header width list, so this row's cells line up with the
                // header and scroll with it.
                PlayerStatsView(stats = item, stateRowX = stateRowX, list = list)
            }
            // Only player rows get this divider; position rows have none.
            Divider(color = colorResource(id = R.color.colorBlackTenPercent))
        }
    }
}

/**
 * The footer under the table, shown only when the model asks for it.
 */
@Composable
private fun LazyItemScope.footerItem(data: SpecialViewStatsModel) {
    if (data.sowFooter) FooterView()
}

/**
 * The light event footer (licence text and link), as a plain view for the Compose table.
 */
private fun footerView(context: Context): View {
    // Binds the footer through the prelive footer holder with isClear set to true and returns only
    // its root view. The holder object is not kept.
    val binding = HolderV2FooterLightBinding.inflate(LayoutInflater.from(context))
    PreliveEventFooterViewHolder(binding).bind(EventFooterViewModel(isClear = true))
    return binding.root
}
