/*
 * Describes one step of a receipt bet builder, deriving connector visibility and padding from its
 * position.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

data class BetSlipReceiptBetBuilderItem(
    val betTitle: String? = null ,
    val betResult : String? = null,
    val itemsSize : Int?  ,
    val currentItemIndex :Int?
){

    /**
     * With itemsSize 3, index 2 is last, which hides the connector and sets padding to 0. A null
     * index with a null size also counts as last.
     */
    val stepSequenceVisibility = if(currentItemIndex == itemsSize?.minus(1)) View.INVISIBLE else View.VISIBLE
    val stepSequencePadding = if(currentItemIndex == itemsSize?.minus(1)) 0 else 8
    val visibilityOfFirstView = if(currentItemIndex == 0) View.INVISIBLE else View.VISIBLE


}
