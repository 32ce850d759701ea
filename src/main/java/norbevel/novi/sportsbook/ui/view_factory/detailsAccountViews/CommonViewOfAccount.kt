/*
 * Compose pieces for an account details screen: two header rows that expand and collapse, a
 * dropdown wrapper, a Cancel/Save button bar and a preview. The expandable rows hold no state of
 * their own. The caller passes the current state in `changeExpandState`, a click sends the
 * opposite value to `expandCollapseCallBack`, and the caller must pass that value back in for the
 * row to change. `SpinnerView` keeps only the arrow direction locally and hands the items, the
 * selection and the open/close reporting to `Spinner`. `BottomButtons` turns one `ButtonState`
 * into the look of both buttons and decides which clicks reach `callback`.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.Spinner
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormalSingleLineEllipsisEnd

/**
 * Expandable header row with an icon, a label from a string resource, a value string on the right
 * and an up/down arrow. The caller owns the expansion flag. For example, with `changeExpandState =
 * false` a click calls `expandCollapseCallBack(true)`, and the body only appears once the caller
 * recomposes with `true`. `rowColor` and `roundCorners` style only the header row, not the
 * expanded body.
 */
@Composable
fun RowItemIconAndTextsWithCollapse(
    icon: Int,
    textValueNearIcon : Int,
    textValue: String,
    expandedView : @Composable ()-> Unit,
    expandCollapseCallBack : (view: Boolean) -> Unit,
    changeExpandState : Boolean  = false,
    textColor : Int,
    textColorForSecondText : Int,
    textSize : Int,
    rowColor : Int? = null,
    roundCorners : Int = 0
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda is remembered with the state and the callback as keys, so it is rebuilt
        // whenever either changes. Without the keys it would keep the first state it captured, and
        // every click would request the same value again.
        val function = remember(changeExpandState,expandCollapseCallBack) {
            {  ->
                expandCollapseCallBack.invoke(!changeExpandState) }
        }
        // The background is drawn over the whole row, including the padding. Per the Compose API,
        // `RoundedCornerShape(Int)` takes a percentage of the shape size, so 0 gives square
        // corners and 50 gives fully round ends. The click handler comes after the padding, so it
        // covers only the area inside the 8dp and 12dp insets. A null `rowColor` falls back to
        // `R.color.transparent`.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(rowColor ?: R.color.transparent),
                    shape = RoundedCornerShape(roundCorners)
                )
                .defaultMinSize(minHeight = 50.dp)
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .wrapContentHeight()
                .clickable(
                    onClick =function
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(4.dp))
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.wrapContentWidth().wrapContentHeight()
            )

            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(12.dp))

            // Weights 2f and 1f split the width left after the fixed-size spacers and icon, giving
            // the label column two thirds and the value-and-arrow column one third.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {

                TextNormal(
                    textValue = stringResource(id = textValueNearIcon),
                    fontSize = textSize,
                    textColor = textColor ,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f)
                ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
            ) {
                // Inside the right-hand third, weights 3f and 1f give the value text three
                // quarters of the space and the arrow one quarter.
                Row(
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(3f)
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The value is shown on one line and is cut at the end if it is too long
                        // for its share of the width.
                        TextNormalSingleLineEllipsisEnd(
                            textValue = textValue,
                            fontSize = textSize,
                            textColor = textColorForSecondText,
                            textAlign = TextAlign.Center
                        )
                    }

                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .weight(1f)
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The arrow follows the flag the caller passed in: up while expanded, down
                        // while collapsed.
                        Icon(
                            painter = painterResource(id = if (changeExpandState) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black),
                            contentDescription = "",
                            modifier = Modifier
                                .widthIn(min = 9.dp)
                                .height(6.dp)
                                .padding(start = 12.dp, end = 8.dp),
                            tint = Color.Black)
                    }

                }
            }
        }
        // The body is composed only while the flag is true. When the row collapses, the body
        // leaves the composition and any state remembered inside it is dropped.
        if (changeExpandState) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
               expandedView()
            }
        }

    }




}

/**
 * Simpler variant of the row above. The label size (12) and colour are fixed, there is no value
 * text, and grey arrows are used. The padding sits on the outer column, so the expanded content
 * gets the same 8dp and 12dp inset as the header.
 */
@Composable
fun RowItemIconAndTextWithCollapse(
    icon: Int,
    textValue: Int,
    expandedView: @Composable () -> Unit,
    expandCollapseCallBack: (view: Boolean) -> Unit,
    changeExpandState: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Keyed on the callback and the current state for the same reason as in the row above, so
        // each click asks for the opposite of the state now shown.
        val function = remember(expandCollapseCallBack,changeExpandState) {
            {  ->
                expandCollapseCallBack.invoke(!changeExpandState) }
        }
        // Only this header row is clickable, so taps inside the expanded content below do not
        // toggle the row.
        Row(
            modifier = Modifier
                .clickable(
                    onClick =function

                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 15.dp)
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextNormal(
                    textValue = stringResource(id = textValue),
                    fontSize = 12,
                    textColor = R.color.colorPrimaryGreyDark
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Icon(
                        painter = painterResource(id = if (changeExpandState) R.drawable.ic_arrow_up_grey else R.drawable.ic_arrow_down_grey),
                        contentDescription = "",
                        modifier = Modifier
                            .widthIn(min = 9.dp)
                            .height(6.dp)
                            .padding(start = 12.dp, end = 8.dp)
                    )
                }

            }
        }

        // The expanded content is emitted straight into the outer column, with no wrapper of its
        // own, so the caller's composable controls its layout.
        if (changeExpandState) {
            expandedView()
        }

    }


}

/**
 * Wraps `Spinner` with one layout for the item view that carries an arrow and a plain text layout
 * for the other item lambda. The arguments go to `Spinner` by position, so their order must match
 * its parameter list. `modifier` defaults to a non-null `Modifier`, so the fill-width, fill-height
 * fallback is used only when a caller passes null explicitly.
 */
@Composable
fun SpinnerView(
    modifier: Modifier? = Modifier,
    availableQuantities: List<String>,
    selectedItem : String,
    spinnerEnabled: Boolean = true,
    onItemSelected: (String) -> Unit
) {
    // Local flag that drives only the arrow icon. It is updated through the last lambda handed to
    // `Spinner`.
    var expanded by remember { mutableStateOf(false) }

    // The modifier supplied by `Spinner` is applied before this row's padding, so whatever it adds
    // wraps the padded content. Weights 2f and 1f give the item text two thirds of the row and the
    // arrow one third.
    val expandedView: @Composable (Modifier, String) -> Unit = { modifierInside: Modifier, item: String ->
        Row(
            modifier = modifierInside
                .padding(horizontal = 12.dp, vertical = 14.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // While `expanded` is true the down arrow is drawn, otherwise the up arrow.
                Icon(
                    painter = painterResource(id = if (expanded) R.drawable.ic_arrow_down_black else R.drawable.ic_arrow_up_black),
                    contentDescription = "drop down arrow"
                )
            }
        }
    }

    Spinner(
        modifier ?: Modifier.fillMaxWidth().fillMaxHeight(),
        spinnerEnabled,
        availableQuantities,
        selectedItem,
        onItemSelected,
        expandedView,
        { modifierInside: Modifier, item: String ->
            Text(
                text = item,
                modifier = modifierInside
            )
        },
        {
            // Storing the reported value in `expanded` recomposes `expandedView` with the other
            // arrow.
            expanded = it
        }
    )

}

/**
 * Right-aligned Cancel and Save buttons driven by one `ButtonState`. STATE_LOADING greys the
 * Cancel text, ignores Cancel clicks and replaces the Save label with a small progress ring.
 * STATE_DISABLED lays a half-alpha white layer over Save and ignores Save clicks. Only
 * STATE_ENABLED lets a Save click through.
 */
@Composable
fun BottomButtons(
    state: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED,
    callback: (DetailsAccountDataFactory.ButtonClicked) -> Unit
) {

    // Read during composition because the Save click handler runs outside composition and cannot
    // read `LocalFocusManager` itself.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // Keyed on `state` and `callback`, so the loading check inside always sees the current
        // state rather than the one from the first composition.
        val onCancel= remember(state,callback) {
            {
                if (state != DetailsAccountDataFactory.ButtonState.STATE_LOADING) {
                callback.invoke(DetailsAccountDataFactory.ButtonClicked.Cancel) }
            }
        }
        // The click modifier is applied to the whole box, so the 70dp minimum width and full row
        // height make up the tap target.
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.partialComponentDisabledBackground,
            roundCorners = 4,
            viewInside = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextNormal(
                        textValue = stringResource(id = R.string.accout_cancel_and_close),
                        fontSize = 12,
                        textColor = if (state ==
                            DetailsAccountDataFactory.ButtonState.STATE_LOADING) R.color.grey_disabled else R.color.black,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 9.dp),
                        textAlign = TextAlign.Center
                    )
                }
            },
            modifier = Modifier
                .widthIn(min = 70.dp)
                .fillMaxHeight()
                .clickable(
                    onClick = onCancel
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .size(12.dp))
        // Save's click lambda is not remembered. It is recreated on each composition, so it reads
        // the current `state` directly.
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.colorPetrolDark,
            roundCorners = 4,
            viewInside = {
                Column(
                    modifier = Modifier.background(
                        colorResource(
                            id = if (state == DetailsAccountDataFactory.ButtonState.STATE_DISABLED) {
                                // This tint is drawn over the petrol background of the box, so the
                                // disabled Save button shows the same shape in a lighter shade.
                                R.color.whiteWith50Alpha
                            } else R.color.transparent
                        )
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // While loading, the 14dp ring takes the place of the label, and the
                        // `heightIn(min = 36.dp)` on the box keeps its height from shrinking.
                        if (state == DetailsAccountDataFactory.ButtonState.STATE_LOADING) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(14.dp),
                                color = colorResource(
                                    id = R.color.white
                                ),
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.save),
                                style = TextStyle(
                                    color = colorResource(R.color.white),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(
                                        Font(R.font.open_sans_regular)
                                    )
                                ),

                                )
                        }


                    }
                }
            },
            modifier = Modifier
                .widthIn(min = 70.dp)
                .heightIn(min = 36.dp)
                .clickable {
                    // Clicks in STATE_DISABLED or STATE_LOADING fall through and do nothing. When
                    // enabled, focus is cleared first, so any focused field gives up focus before
                    // the save callback runs.
                    if (state == DetailsAccountDataFactory.ButtonState.STATE_ENABLED) {
                        focusManager.clearFocus()
                        callback.invoke(DetailsAccountDataFactory.ButtonClicked.Save)
                    }
                }
        )

    }
}

/**
 * Preview of `RowItemIconAndTextWithCollapse` in its collapsed state, so the sample `expandedView`
 * built here is never drawn. The callback is empty, so clicking in the preview does not change
 * anything.
 */
@Preview(showBackground = true)
@Composable
fun previewSearchView() {

    // Sample body with fixed sample text and an icon whose click handler is empty. Weights of 1f
    // each give the two columns equal width.
    val expandedView :@Composable ()-> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.fillMaxHeight().size(12.dp))
            Column(
                modifier = Modifier
                    .height(30.dp)
                    .weight(1f), verticalArrangement = Arrangement.Top) {
                TextNormal(
                    textValue = "CY00 0000 0000 0000 0000 0000 0000",
                    fontSize = 12,
                    textColor = R.color.white
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top ) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down_grey),
                    contentDescription = "",
                    tint = Color.Unspecified,
                    modifier = Modifier.size(12.dp).clickable(onClick = {

                    })
                )

            }



        }
    }
    // `changeExpandState` is fixed at false and the callback ignores the value it receives, so
    // this preview always shows only the header row.
    RowItemIconAndTextWithCollapse(
        icon = R.drawable.ic_copy_icon,
        textValue = R.string.Withdrawal_Cancellation_cool_off_text,
        expandedView = expandedView,
        expandCollapseCallBack = {
        },
        changeExpandState = false
    )
}
