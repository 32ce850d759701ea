/*
 * Renders the casino promotions screen from a view state: loading shows a spinner, and a loaded
 * CasinoPromotionsViewItem becomes a horizontal row of selection buttons above a vertical list of
 * promotion cards, both filled by content builders that receive this factory. Each card's actions
 * leave through the pipelines: selection buttons post a sysname, the first card button posts the
 * whole PromotionItem, and the second posts the item's title and opens a popup. The popup is
 * driven by remembered per-card state and shows the popup text and terms in a web view inside a
 * dialog.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.models.casino.models.PromotionItem
import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import novi.norbevel.library.casino.response.MainPopUp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoPromotionsViewItem
import norbevel.novi.sportsbook.models.casino.models.PromotionsSelection
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import novi.norbevel.library.sportsbook.SportsUtils

/**
 * Preview that renders a single promotion card directly, bypassing handleState, with an HTML
 * description, no first-button action and a MainPopUp for the popup.
 */
@Preview(locale = "el")
@Composable
fun DefaultPreviewPromotions() {

    val pipeLines = CasinoPromotionsPipeLines()
    val widget = CasinoPromotionsViewFactory(pipeLines)

    val viewPopup1 = MainPopUp(
        popupTitle = "title On Image",
        text = "text",
        tncs = "tncs",
        tncsTitle = "adasdsa",
        version = "asdasa"
    )

    widget.VerticalItemPromotions(
        data = PromotionItem(
            bgImage = "/media/139089/welcome-bonus-generic-november-image-924x271.jpg",
            imageTitle = "Bonus Εγγραφής 200€ + 50 Free Spins!",
            description = "<p>Μπαίνεις στο παιχνίδι με 400€! Καταθέτεις 200€ και σου πιστώνουμε άλλα 200€ στον λογαριασμό σου!\u00a0<span>(*Ισχύουν οι <a rel=\"noopener noreferrer\" href=\"/info/general-promotions-terms\" target=\"_blank\">Γενικοί Όροι Προσφορών</a>).</span></p>",
            firstButtonAction = null,
            firstButtonTitle = "ΚΑΤΑΘΕΣΗ",
            secondButtonAction = "",
            secondButtonTitle = "ΜΑΘΕ ΠΕΡΙΣΣΟΤΕΡΑ",
            mainPopUp = viewPopup1
        )
    )
}

/**
 * @param pipelines CasinoPromotionsPipeLines
 */
class CasinoPromotionsViewFactory(pipelines: CasinoPromotionsPipeLines) : BaseViewFactory<CasinoPromotionsPipeLines, CasinoPromotionsViewItem>(pipelines) {

    /**
     * Error draws nothing; the Loaded result is cast to CasinoPromotionsViewItem, relying on the
     * state's type parameter.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out CasinoPromotionsViewItem>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> PromotionsView(viewstate.result as CasinoPromotionsViewItem)
            is ViewState.Error -> {}
        }
    }

/**
 * PromotionsView
 *
 * @param data CasinoPromotionsViewItem
 */
    @Composable
    private fun PromotionsView(data: CasinoPromotionsViewItem) {

            // padding(16.dp, 0.dp) means 16dp on both sides and none above or below. The row is
            // measured first, and the column below it takes the remaining height.
            Column(modifier = Modifier.padding(16.dp, 0.dp)) {
                LazyRow(content = HorizontalPromotionsContent(data, this@CasinoPromotionsViewFactory))
                LazyColumn(content = VerticalPromotionsContent(data, this@CasinoPromotionsViewFactory))
            }
        }

/**
 * HorizontalItemPromotions
 *
 * @param data PromotionsSelection
 */
    @Composable
    internal fun HorizontalItemPromotions(data: PromotionsSelection) {
        // Tapping posts data.sysname to selectedSysname when the pipeline and field are non-null.
        // isSelected == true treats null as unselected, so only an explicit true gets the brighter
        // colour at 25% alpha, and all others get white at 10%. The 8dp end padding spaces
        // neighbouring buttons.
        Button(
                onClick = {
                    (pipelines as CasinoPromotionsPipeLines?)?.selectedSysname?.postValue(
                            data.sysname
                    )
                }, modifier = Modifier
            .padding(0.dp, 0.dp, 8.dp, 0.dp)
            .height(40.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(28.dp)),
                colors = ButtonDefaults.buttonColors(
                        if (data.isSelected == true)
                            colorResource(R.color.odd_view_price_brighter)
                                .copy(alpha = .25f)
                        else
                            colorResource(R.color.white).copy(alpha = .1f)
                ),
                shape = RoundedCornerShape(28.dp),
                content = { Text(data.title.orEmpty(), color = colorResource(R.color.white), fontSize = 13.sp, style = noviTypo.h1) }
        )
    }

/**
 * VerticalItemPromotions
 *
 * @param data PromotionItem
 */
    @Composable
    fun VerticalItemPromotions(data: PromotionItem) {
        // Per-card popup flag, remembered across recompositions; it starts false, the second
        // button sets it, and the callback from OpenPopUpReset is what the dialog calls on
        // dismiss.
        val openPopUp = remember { mutableStateOf(false) }
        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .clip(RoundedCornerShape(4.dp))
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Box(
                        modifier = Modifier
                            .height(116.dp)
                ) {
                    // A null bgImage is passed to SportsUtils.getImageUrl as an empty string;
                    // FillBounds scales the image without keeping its aspect ratio.
                    AsyncImageComposable(
                            modifier = Modifier
                                .fillMaxWidth(),
                            imageUrl = SportsUtils.getImageUrl(data.bgImage ?: ""),
                            contentScale = ContentScale.FillBounds
                    )
                    Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                    ) {
                        // The title takes 70% of the width, keeping it off the right 30% of the
                        // banner, and is centred vertically in the 116dp box.
                        Text(
                                data.imageTitle.toString(),
                                modifier = Modifier
                                    .fillMaxWidth(0.7f)
                                    .padding(16.dp, 4.dp, 4.dp, 4.dp),
                                style = noviTypo.h1,
                                fontSize = 18.sp,
                                color = colorResource(R.color.colorWhite)
                        )

                    }
                }
            }
            Column(
                    modifier = Modifier
                        .background(color = colorResource(R.color.white).copy(alpha = .08f))
                        .fillMaxWidth()
            ) {
                // The factory from VerticalItemPromotionsTextView creates the Android view once,
                // when this AndroidView first enters the composition; with no update block, a
                // later change of data does not reach an existing view.
                AndroidView(factory = VerticalItemPromotionsTextView(data, this@CasinoPromotionsViewFactory), modifier = Modifier
                    .padding(16.dp, 16.dp, 16.dp)
                    .fillMaxWidth()
                )
                Row(
                        modifier = Modifier
                            .padding(16.dp, 0.dp, 16.dp, 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top


                ) {
                    // Both buttons take weight 1f and split the row evenly; PaddingValues(0.dp)
                    // gives the titles the full 40dp height. Tapping posts the whole PromotionItem
                    // to selectedPromotionΑction when the pipeline and field are non-null.
                    Button(
                            onClick = {
                                (pipelines as CasinoPromotionsPipeLines?)?.selectedPromotionΑction?.postValue(
                                        data
                                )
                            }, modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(4.dp)),
                            colors = ButtonDefaults.buttonColors(
                                    colorResource(R.color.odd_view_price_brighter)
                            ),
                            contentPadding = PaddingValues(0.dp),
                            content = { VerticalItemPromotionsFirstButtonTitle(data) }
                    )
                        // 4dp of padding on every side of an empty Spacer leaves an 8dp gap
                        // between the buttons.
                        Spacer(modifier = Modifier.padding(4.dp))
                        // Sets the popup flag first, which recomposes this card with the dialog,
                        // then posts imageTitle to selectedPromotionLearnMoreEvent; the !! here
                        // requires pipelines to be non-null.
                        Button(
                                onClick = {
                                    openPopUp.value = true
                                    (pipelines as CasinoPromotionsPipeLines?)!!.selectedPromotionLearnMoreEvent.postValue(data.imageTitle)
                                }, modifier = Modifier
                            .weight(1f)
                            .height(40.dp)
                            .clip(RoundedCornerShape(4.dp)),
                                contentPadding = PaddingValues(0.dp),
                                colors = ButtonDefaults.buttonColors(
                                        colorResource(R.color.white).copy(alpha = .1f)
                                ),
                                content = { VerticalItemPromotionsSecondButtonTitle(data) }
                        )
                }
            }
        }

        // The dialog is composed only while the flag is true, outside the card's Column, so it
        // does not affect the card's layout.
        if (openPopUp.value) {
            // Precondition: imageUrl must be non-null once the popup opens, since !! throws on
            // null; mainPopUp may be null and is passed on as is.
            val pair = Pair(data.mainPopUp, data.imageUrl!!)
            Dialog(pair, OpenPopUpReset(openPopUp))
        }
    }

/**
 * Dialog
 * create dialog popup
 * @param data Pair<MainPopUp?, String>
 * @param onDismiss Function0<Unit>
 */
    @Composable
    fun Dialog(data: Pair<MainPopUp?, String>, onDismiss: () -> Unit) {
        // Builds one body from the popup's text, terms title and terms, in that order, each on its
        // own line.
        val main = StringBuilder()
        main.append(data.first?.text.toString())
        main.append("\n")
        main.append(data.first?.tncsTitle)
        main.append("\n")
        main.append(data.first?.tncs)
        // Resolves to the Compose window Dialog, not this method, because onDismissRequest and
        // content are not parameters here; back presses and taps outside the dialog call
        // onDismiss.
        Dialog(onDismissRequest = { onDismiss() }, content = {
            // A close button above the popup's HTML body, shown in a web view.
            Column(modifier = Modifier.background(colorResource(R.color.white))) {
                // Aligned to the end of the Column; its click runs the callback
                // ContentDismissCallback builds from onDismiss.
                IconButton(
                    onClick = ContentDismissCallback(onDismiss),
                    modifier = Modifier.align(Alignment.End),
                    content = `ComposableSingletons$CasinoPromotionsViewFactoryKt`.lambda_1
                )
                // The assembled body and this factory go to PromotionWebViewFactory, whose result
                // creates the web view; the factory runs only when the view is first created.
                AndroidView(factory = PromotionWebViewFactory(main, this@CasinoPromotionsViewFactory), modifier = Modifier.fillMaxWidth())
            }
        })
    }
}
