/*
 * Wraps the special odd items of one list row together with an `isLast` flag. Equality and hashing
 * use only the item list, so `isLast` never affects them.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra

data class SpecialBetModel(
    val betItemModel: List<SpecialLiveOddViewModelExtra>?,
    var isLast: Boolean = false,
) : OddRepresentationConformer {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SpecialBetModel -> {
                // `other.hashCode()` is the other model's item-list hash, because `hashCode` is
                // overridden below.
                if (betItemModel.hashCode() == other.hashCode()) true else super.equals(other)
            }
            else -> return false
        }
    }

    override fun hashCode(): Int {
        return betItemModel.hashCode()
    }
}
