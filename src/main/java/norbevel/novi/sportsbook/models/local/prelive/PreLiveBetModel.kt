/*
 * Wraps one row of odd items; isLast is a var, so it can be set after the row is built.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra

data class PreLiveBetModel(
    val betItemModel: List<PreliveOddViewModelExtra>?,
    var isLast: Boolean = false
) : OddRepresentationConformer
