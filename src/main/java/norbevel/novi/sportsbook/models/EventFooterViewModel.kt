/*
 * Holds an optional clear flag and the string ids for a footer's action text and link.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class EventFooterViewModel(val isClear: Boolean? = false) {

    @StringRes
    val actionTextMexico: Int = R.string.mexicoText

    @StringRes
    val actionLinkMexico: Int = R.string.mexicoLink
}
