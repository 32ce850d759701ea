/*
 * Pairs a competition title with a special flag that picks its text color.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

data class CompetitionSingleTitleModel(@JvmField val title: String?, val isSpecial: Boolean?){
    /**
     * Only an explicit false gives grey, so a null isSpecial is treated as special and gets white.
     */
    val textColor: Int =
        if (isSpecial == false) { R.color.colorPrimaryGrey } else { R.color.white }
}
