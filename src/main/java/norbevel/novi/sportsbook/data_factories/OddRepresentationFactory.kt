/*
 * Groups bet items into display rows of odds. modelBetItems maps every bet item to an odd, then
 * takes odds from the front of a working copy in order: n full rows of per odds, then one row for
 * a remainder of one or two, then a single footer row. Each row's OddRepresentationData goes
 * through betItemModelTransformation and then betItemTransformation, so callers choose both result
 * types. All rows share one padding and caption, and an optional callback then sees each row along
 * with the final last index.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import novi.norbevel.library.sportsbook.internal.models.BetItem

class OddRepresentationFactory {
  fun <T : OddRepresentationConformer, K, C> modelBetItems(
    per: Int,
    isFooter: Boolean = false,
    betItems: List<BetItem>,
    isVersus: Boolean = false,
    versusCaption: String? = null,
    oddsTransformation: (BetItem) -> K,
    betItemModelTransformation: (data: OddRepresentationData<K>) -> C,
    betItemTransformation: (data: C) -> T,
    recomputeLastIndex: ((lastIndex: Int, index: Int, item: T) -> Unit)? = null,
    isLastItem: Boolean? = false
  ): List<T> {
    // With a footer, the final bet item is left out of the row count and stays in the copy for the
    // footer row. For example, 7 items with per 3 give 6 counted, so n = 2 and rest = 0, and item
    // 7 becomes the footer.
    val numberOfBetItems = if (isFooter) betItems.size - 1 else betItems.size
    val n = numberOfBetItems / per
    val rest = numberOfBetItems % per
    val odds = betItems.map { oddsTransformation(it) }
    // Odds are taken from the front with removeAt(0), which shifts the next odd to index 0, so
    // rows keep the betItems order.
    val oddsCopy = mutableListOf<K>()
    oddsCopy.addAll(odds)
    val rows = mutableListOf<T>()
    val modelPadding = provideBetItemPadding(isLastItem)

    // Full rows of `per` odds; leftovers and the footer become separate rows below
    for (i in 0 until n) {
      var teamName = ""
      var calcOdds = arrayListOf<K>()
      // Any per above 2 takes exactly three odds per row.
      when (per) {
        1 -> {
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
        }
        2 -> {
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
        }
        else -> {
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
          calcOdds.add(oddsCopy[0])
          oddsCopy.removeAt(0)
        }
      }
      teamName = versusCaption ?: teamName

      val representation = OddRepresentationData(
        calcOdds,
        isVersus,
        teamName,
        isLastItem,
        modelPadding,
        (i == (n - 1))
      )
      rows.add(
        betItemTransformation(
          betItemModelTransformation(
            representation
          )
        )
      )
    }

    // Only remainders of one or two get a row.
    when (rest) {
      1 -> {
        val calcOdds = arrayListOf(oddsCopy[0])
        val representation = OddRepresentationData(
          calcOdds,
          isVersus,
          versusCaption ?: "",
          isLastItem,
          modelPadding,
          true
        )
        rows.add(
          betItemTransformation(
            betItemModelTransformation(
              representation
            )
          )
        )
        oddsCopy.removeAt(0)
      }
      2 -> {
        val calcOdds = arrayListOf(oddsCopy[0], oddsCopy[1])
        oddsCopy.removeAt(0)
        oddsCopy.removeAt(0)
        val representation = OddRepresentationData(
          calcOdds,
          isVersus,
          versusCaption ?: "",
          isLastItem,
          modelPadding,
          true
        )
        rows.add(
          betItemTransformation(
            betItemModelTransformation(
              representation
            )
          )
        )
      }
    }

    if (isFooter) {
      // All counted odds have been removed by now, so index 0 holds the last bet item.
      val calcOdds = arrayListOf(oddsCopy[0])
      val representation = OddRepresentationData(
        calcOdds,
        isVersus,
        versusCaption ?: "",
        isLastItem,
        modelPadding,
        true
      )
      rows.add(
        betItemTransformation(
          betItemModelTransformation(
            representation
          )
        )
      )
    }

    // This runs after every row exists, so each call gets the final lastIndex together with that
    // row's position.
    recomputeLastIndex?.let {
      for ((itemIndex, item) in rows.withIndex()) {
        it(rows.lastIndex, itemIndex,  item)
      }
    }
    return rows
  }

  private fun provideBetItemPadding(isLastItem: Boolean?): BetItemPadding {
    // Null counts as not last. A last item uses space_normal as its fourth padding instead of
    // space_smaller.
    return if (isLastItem == true)
      BetItemPadding(
        R.dimen.space_normal,
        R.dimen.space_zero,
        R.dimen.space_normal,
        R.dimen.space_normal
      )
    else
      BetItemPadding(
        R.dimen.space_normal,
        R.dimen.space_zero,
        R.dimen.space_normal,
        R.dimen.space_smaller
      )
  }
}
