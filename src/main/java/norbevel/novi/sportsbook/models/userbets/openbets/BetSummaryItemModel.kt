/*
 * Holds one bet summary line's definition id, prediction text and odd, and derives whether the odd
 * is shown.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View

data class BetSummaryItemModel(@JvmField val betDefinitionId : Int?,
                               @JvmField val betPrediction: String?, @JvmField val betOdd :String?){
    /**
     * A null odd gives GONE, so the view takes no space. Any non-null string, even an empty one,
     * gives VISIBLE.
     */
    val betOddVisibility  = if (betOdd !=null){
        View.VISIBLE
    }else{
        View.GONE
    }

}
