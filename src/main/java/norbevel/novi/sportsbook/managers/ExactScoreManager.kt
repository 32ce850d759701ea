/*
 * Keeps one ExactScoreModel per exact-score market in a shared mutable list and derives each
 * model's selected score and arrow-button states from its bet items. Models enter the list through
 * setUpExactScoreModels and are found again by sysname. fetchExactScoreModel reloads a model's
 * items when they change and then calls updateExactMarketModel. updateExactMarketModel applies a
 * score step and writes the rebuilt model back into the same slot. cleanExactScoreModels empties
 * the list, after which lookups return null and updates do nothing.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.utils.extensions.addIfNotContains
import novi.norbevel.library.sportsbook.internal.models.BetItem

class ExactScoreManager {

  val listOfExactScoreSysnames = listOf("SOCCER_CORRECT_SCORE_EXTENDED", "SOCCER_CORRECT_SCORE_EXTENDED_BORE_DRAW", "SOCCER_FIRST_HALF_CORRECT_SCORE", "SOCCER_SECOND_HALF_CORRECT_SCORE", "SOCCER_ANYTIME_CORRECT_SCORE", "SOCCER_EXTRA_TIME_CORRECT_SCORE", "SOCCER_EXTRA_TIME_FIRST_HALF_CORRECT_SCORE", "SOCCER_EXTRA_TIME_SECOND_HALF_CORRECT_SCORE", "SOCCER_YELLOW_CARDS_CORRECT_SCORE", "SOCCER_YELLOW_CARDS_FIRST_HALF_CORRECT_SCORE", "SOCCER_CORNERS_FIRST_HALF_CORRECT_SCORE", "SOCCER_CORNERS_SECOND_HALF_CORRECT_SCORE")

  /**
   * Declared as a var, so the membership test against the sysname list above can be replaced at
   * runtime.
   */
  var isSysnameOnExactScoreSysnames: (String) -> Boolean = {
    listOfExactScoreSysnames.contains(it)
  }

  /**
   * Shared by every method here; lookups and updates find entries by sysname and use the first
   * match.
   */
  val exactScoreModels = mutableListOf<ExactScoreModel>()

  /**
   * Null models are ignored; non-null ones are handed to addIfNotContains.
   */
  var setUpExactScoreModels: (ExactScoreModel?) -> Unit = { model ->
    model?.let {
      exactScoreModels.addIfNotContains(model)
    }
  }

  val isExactScoreModelOnList: (String) -> Boolean = { sysname: String ->
    exactScoreModels.any { sysname == (it.sysname) }
  }

  // Picks the cheapest item for the anytime market, otherwise the lowest code, and parses its "home-away" caption
  fun getExactScoreInfo(sysname: String): (List<BetItem?>?) -> Triple<Int?, Int?, BetItem?> = { betItems: List<BetItem?>? ->
    val code = (betItems?.filterNotNull() ?: emptyList())
      .let {
        // Compares the sysname exactly, so only the anytime market orders by price; every other
        // market orders by code.
        if (sysname == "SOCCER_ANYTIME_CORRECT_SCORE")
          it.sortedBy { betItem -> betItem.price }
        else
          it.sortedBy { betItem -> betItem.code }
      }.firstOrNull()
    val caption = code?.caption?.split("-")?.map { caption -> caption.trim().toIntOrNull() }
      ?: listOf(null, null)
    val homeValue = caption[0]
    val awayValue = caption.getOrNull(1)
    Triple(homeValue, awayValue, code)
  }

  // Turns a "home - away" caption into the zero-padded bet code, e.g. "1 - 2" -> "0102"
  private fun captionToCodeTransformer(): (String?) -> String? = {
    caption: String? ->
    caption?.replace(" ", "")?.split("-")?.let {
      if (it.isEmpty()) {
        null
      } else {
        val homeValue = it[0].toIntOrNull()
        val awayValue = it[1].toIntOrNull()
        if (homeValue != null && awayValue != null) {
          // Each side is padded to at least two digits, so "10 - 3" gives "1003"; a negative side
          // such as "-1 - 0" splits with an empty first part and yields null.
          String.format("%02d%02d", homeValue, awayValue)
        } else null
      }
    }
  }

  fun cleanExactScoreModels() {
    exactScoreModels.clear()
  }

  /**
   * Returns a function so that the caller supplies the items later; the result is read back from
   * the list after any update.
   */
  fun fetchExactScoreModel(sysname: String): (List<BetItem?>) -> ExactScoreModel? = { betItems: List<BetItem?> ->
    val model = exactScoreModels.firstOrNull { sysname == it.sysname }
    model?.let {
      // Stored items are null-filtered, so an incoming list that contains nulls never equals them
      // and always triggers a recompute.
      if (it.betItems != betItems) {
        val (homeValue, awayValue, exactScoreCode) = getExactScoreInfo(sysname)(betItems)
        val newModel = it.copy(
          homeValue = homeValue,
          awayValue = awayValue,
          betItems = betItems.filterNotNull(),
          selectedBetItem = exactScoreCode
        )

        // Passing null click and null toggle keeps the recomputed score and leaves showExactScore
        // unchanged; the no-op trigger means no refresh is requested here.
        updateExactMarketModel { }(Triple(newModel, null, null))
      }
    }
    exactScoreModels.firstOrNull { sysname == it.sysname }
  }

  /**
   * Does nothing, and does not call refreshTrigger, when the model's sysname is not in the list or
   * either score is null.
   */
  fun updateExactMarketModel(refreshTrigger: () -> Unit): (Triple<ExactScoreModel?, ClickOrigin?, Boolean?>) -> Unit = { (model, clickOrigin, showExactScore) ->
    exactScoreModels.indexOfFirst { model?.sysname == (it.sysname) }
      .takeIf { index -> index != -1 }?.let {
        index ->
        model?.let {
          it.run {
            homeValue?.let {
              initHomeValue ->
              awayValue?.let {
                var homeValue = initHomeValue
                var awayValue = it
                when (clickOrigin) {
                  ClickOrigin.HomeUp -> homeValue++
                  ClickOrigin.HomeDown -> homeValue--
                  ClickOrigin.AwayUp -> awayValue++
                  ClickOrigin.AwayDown -> awayValue--

                  else -> {}
                }
                // Items are ordered by code, so when no exact match exists the lowest code becomes
                // the selection.
                val codes = betItems?.sortedBy { it?.code }?.mapNotNull { it }
                val newExactScoreCode = "$homeValue - $awayValue".let { caption ->
                  codes?.let { betItemsList ->
                    betItemsList.firstOrNull { it.code == captionToCodeTransformer()(caption) }
                      ?: betItemsList.firstOrNull()
                  }
                }
                val homeUpRequired = "${homeValue + 1} - $awayValue"
                val homeDownRequired = "${homeValue - 1} - $awayValue"
                val awayUpRequired = "$homeValue - ${awayValue + 1}"
                val awayDownRequired = "$homeValue - ${awayValue - 1}"

                // A down arrow needs a value of at least 1 and an item for the lower score. For
                // example, at 1 - 0 the code "0000" must exist.
                val showHomeDownButton = homeValue >= 1 && codes?.firstOrNull { it.code == captionToCodeTransformer()(homeDownRequired) } != null
                val showHomeUpButton = codes?.firstOrNull { it.code == captionToCodeTransformer()(homeUpRequired) } != null
                val showAwayDownButton = awayValue >= 1 && codes?.firstOrNull { it.code == captionToCodeTransformer()(awayDownRequired) } != null
                val showAwayUpButton = codes?.firstOrNull { it.code == captionToCodeTransformer()(awayUpRequired) } != null

                // The stepped score is kept unless there are no items to select from; in that case
                // the stored score stays.
                val newHomeValue = if (newExactScoreCode != null) homeValue else this.homeValue
                val newAwayValue = if (newExactScoreCode != null) awayValue else this.awayValue
                // A true toggle is stored inverted as false, and null keeps the current
                // visibility.
                exactScoreModels[index] = copy(
                  showExactScore = showExactScore?.let { b -> !b } ?: this.showExactScore,
                  homeValue = newHomeValue,
                  awayValue = newAwayValue,
                  isHomeUpEnabled = showHomeUpButton,
                  isHomeDownEnabled = showHomeDownButton,
                  isAwayUpEnabled = showAwayUpButton,
                  isAwayDownEnabled = showAwayDownButton,
                  selectedBetItem = newExactScoreCode
                )
                refreshTrigger()
              }
            }
          }
        }
      }
  }
}
