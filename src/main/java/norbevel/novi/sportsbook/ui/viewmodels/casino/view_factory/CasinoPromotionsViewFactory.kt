package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import norbevel.novi.sportsbook.models.casino.models.PromotionItem
import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines

import novi.norbevel.library.casino.response.MainPopUp

/**
 * Also previewed in the Greek locale, matching the Greek sample texts below.
 */
@Preview(locale = "el")
@Composable
fun DefaultPreviewPromotions() {

    val pipeLines = CasinoPromotionsPipeLines()
    val widget = CasinoPromotionsViewFactory(pipeLines)

    // Placeholder popup; its fields only need to be non-empty for the item to render.
    val viewPopup1 = MainPopUp(
        alt = "title On Image",
        image = "text",
        title = "tncs",
        imagePopupUrl = "adasdsa",
        promotionUrl = "asdasa"
    )

    // Renders one vertical promotion item with HTML content, a null text colour and an empty
    // button text colour.
    widget.VerticalItemPromotions(
        promotionItem = PromotionItem(
            image = "/media/139089/welcome-bonus-generic-november-image-924x271.jpg",
            mobileTitle = "Bonus Εγγραφής 200€ + 50 Free Spins!",
            content = "<p>Μπαίνεις στο παιχνίδι με 400€! Καταθέτεις 200€ και σου πιστώνουμε άλλα 200€ στον λογαριασμό σου!\u00a0<span>(*Ισχύουν οι <a rel=\"noopener noreferrer\" href=\"/info/general-promotions-terms\" target=\"_blank\">Γενικοί Όροι Προσφορών</a>).</span></p>",
            textColor = null,
            buttonBackground = "ΚΑΤΑΘΕΣΗ",
            buttonTextColor = "",
            buttonText = "ΜΑΘΕ ΠΕΡΙΣΣΟΤΕΡΑ",
            viewPopup = viewPopup1
        )
    )
}
