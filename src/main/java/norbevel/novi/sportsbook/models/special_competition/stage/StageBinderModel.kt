/*
 * Bundles a stage's items, caption, bet context and layout flags, and derives the expand label and
 * the arrow angle from showMore.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

data class StageBinderModel(
    val stageData: List<Any>?,
    val stageCaptionKnown : String? = null,
    @StringRes val stageCaptionLocalized : Int? = null,
    @IdRes val betContextId : Int? = null,
    val isLive : Boolean? = null,
    val rootWidth : Float?,
    val isClickable : Boolean = false,
    val stageCaptionVisibility : Boolean = true,
    val showMore : Boolean? = null
) {
    /**
     * Only showMore == true picks the show-all label; false and null both give the show-less
     * label.
     */
    val showMoreText = if (showMore == true) {
        R.string.show_all_enriched
    }
    else {
        R.string.show_less_enriched
    }
    /**
     * Follows the same rule as the label: true gives 90 degrees, while false or null gives -90.
     */
    val arrowRotation =  if (showMore == true) 90f else -90f
}
