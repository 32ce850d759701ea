/*
 * Turns a bet slip response into a map from combination id to a BetSlipBoostMessage describing
 * that combination's bonus steps. priceBoostModel picks a branch from the runtime type of each
 * combination's first step: selection-count based (or null) versus price based. It finds the
 * selected step by matching the combination's bonus factor and flags every step relative to that
 * step's index. getBonusPercentage formats each factor as a whole percentage string. Any early
 * null return inside the loop discards the whole map, not just one combination.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.models.betslip2.BetSlipBonusItemModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BonusStepsPriceBased
import novi.norbevel.library.sportsbook.internal.models.events.BonusStepsSelectionsCountBased
import java.math.BigDecimal
import java.math.RoundingMode

class PriceBoostManager {

    /**
     * This parses the combinations (information we use in this app) from the backend and parses them
     * such that we can show the boosted odds correctly in the app.
     */
    fun priceBoostModel(data: BetSlipResponse?): HashMap<String, BetSlipBoostMessage>? {
        // A null response gives null; a response without state or combinations gives an empty map.
        return if (data == null) {
            null
        } else {
            val boostDict = hashMapOf<String, BetSlipBoostMessage>()
            // forEach is inline, so every return null inside this loop leaves priceBoostModel
            // itself and drops entries already collected for other combinations.
            data.state?.combinations?.forEach { combination ->
                if (combination.financials?.bonusSteps == null || !combination.financials?.bonusSteps.isNullOrEmpty()) {
                    val bonusSteps = combination.financials?.bonusSteps ?: return null

                    val results = arrayListOf<BetSlipBonusItemModel>()

                    // Only the first step's type chooses the branch. The list is non-empty here,
                    // so the null case means the first element itself is null, and it is handled
                    // as selection-count based.
                    when (bonusSteps.firstOrNull()) {
                        is BonusStepsSelectionsCountBased,
                        null,
                        -> {
                            // as? only checks that the value is a List, because element types are
                            // erased at runtime.
                            val selectionCountBonuses =
                                bonusSteps as? List<BonusStepsSelectionsCountBased?> ?: return null

                            // The steps are non-empty on this path, so this is true exactly when
                            // the combination has no bonus.
                            val markAsSelected = combination.financials?.bonus == null && combination.financials?.bonusSteps?.isNotEmpty() == true

                            // With no bonus, the first step counts as selected; otherwise the
                            // first step whose factor equals the bonus factor does. A null result
                            // ends the whole call with null.
                            val selectedBonus = if (markAsSelected) {
                                //For bonus steps "Undefined bonus set from backend, bonus not available anymore" or "Bonus correct"
                                selectionCountBonuses.firstOrNull()
                            } else {
                                //For bonus steps "Bonus correct"
                                val bonusFactor = combination.financials?.bonus?.factor
                                selectionCountBonuses.firstOrNull {
                                    it?.factor == bonusFactor
                                }
                            } ?: return null

                            // selectedBonus was found by this same factor match, so this is true
                            // whenever markAsSelected is false.
                            val hasMaxBonusApplied = !markAsSelected && selectionCountBonuses.any {
                                it?.factor == selectedBonus.factor
                            }

                            // With no bonus this is 0, because selectedBonus is then the first
                            // step.
                            val currentBonusIndex = selectionCountBonuses.indexOfFirst {
                                it?.factor == selectedBonus.factor
                            }

                            // Example with four steps and the bonus matching index 1: step 1 gets
                            // maxBonusValue, step 2 isNext and step 3 isPassed. With no bonus
                            // applied, step 0 is isNext and every step is isPassed.
                            selectionCountBonuses.forEachIndexed { index, step ->
                                val amount = selectionCountBonuses.size

                                val maxBonusValue = step?.factor == selectedBonus.factor
                                        && hasMaxBonusApplied

                                val isPassed = if (hasMaxBonusApplied) index > currentBonusIndex + 1 else true

                                val isNext = if (hasMaxBonusApplied) index == currentBonusIndex + 1 else index == 0

                                results.add(
                                    BetSlipBonusItemModel(
                                        this.getBonusPercentage(step?.factor),
                                        index, amount, maxBonusValue, isNext, isPassed
                                    )
                                )
                            }

                            // Percentage of the step after the applied one; null when no bonus is
                            // applied or the applied step is the last.
                            val nextInactivePrice =
                                if (hasMaxBonusApplied && currentBonusIndex + 1 <= selectionCountBonuses.lastIndex) {
                                    this.getBonusPercentage(selectionCountBonuses[currentBonusIndex + 1]?.factor)
                                } else {
                                    null
                                }
                            // In this branch the minimum price text comes from the selected step
                            // itself.
                            val minPriceText = selectedBonus.minItemPrice?.text ?: ""
                            val currentBonusPercentage = this.getBonusPercentage(selectedBonus.factor)
                            val itemsAmount =
                                results

                            // True only when a bonus is applied at the final step.
                            val isLastBonusStep = !markAsSelected
                                    && selectionCountBonuses.lastIndex == currentBonusIndex

                            // Entries are keyed by combination id, so a repeated id overwrites the
                            // earlier entry.
                            boostDict[combination.id] = BetSlipBoostMessage(
                                minPriceText,
                                currentBonusPercentage,
                                itemsAmount,
                                hasMaxBonusApplied,
                                selectedBonus.selectionsCount,
                                nextInactivePrice,
                                isLastBonusStep
                            )
                        }
                        is BonusStepsPriceBased,
                        -> {
                            // The same erased-type cast as above: only the List itself is checked.
                            val priceBonuses = bonusSteps as? List<BonusStepsPriceBased?> ?: return null

                            // This "maxValidBonus" is checked against every item, it returns true when it's the item we selected
                            val bonusFactor = combination.financials?.bonus?.factor
                            // find returns the first step with the bonus factor. When there is no
                            // bonus, the null factor matches a null step or a step without a
                            // factor.
                            val maxValidBonus = priceBonuses.find {
                                it?.factor == bonusFactor
                            }

                            // Matching by equality to maxValidBonus lets lastOrNull, indexOfLast
                            // and the per-step flags all refer to the same step.
                            val isMaxValidBonus = PriceBoostConditionLambda(maxValidBonus)

                            // As in the other branch, this is true exactly when there is no bonus.
                            val markAsSelected = combination.financials?.bonus == null
                                    && !combination.financials?.bonusSteps.isNullOrEmpty()

                            // Unlike the selection-count branch, this takes the last step equal to
                            // maxValidBonus; if none exists, the whole call returns null.
                            val selectedBonus = if (markAsSelected) {
                                priceBonuses.firstOrNull()
                            } else {
                                priceBonuses.lastOrNull(isMaxValidBonus)
                            } ?: return null

                            // selectedBonus is non-null here, so this equals !markAsSelected.
                            val hasMaxBonusApplied = !markAsSelected && priceBonuses.lastOrNull(isMaxValidBonus) != null
                            // This can be -1 when no bonus is set and no step matches; the flags
                            // below ignore it then, because hasMaxBonusApplied is false.
                            val currentBonusIndex = priceBonuses.indexOfLast(isMaxValidBonus)

                            priceBonuses.forEachIndexed { index, step ->
                                val amount = (priceBonuses.size)

                                val maxBonusValue = isMaxValidBonus(step) && hasMaxBonusApplied

                                val isPassed = if (hasMaxBonusApplied) index > currentBonusIndex + 1 else true

                                val isNext = if (hasMaxBonusApplied) index == currentBonusIndex + 1 else index == 0

                                results.add(
                                    BetSlipBonusItemModel(
                                        this.getBonusPercentage(step?.factor),
                                        index, amount, maxBonusValue, isNext, isPassed
                                    )
                                )
                            }

                            // Three cases: the step after the applied one, null at the final step,
                            // or the first step when nothing is applied. Example: factors 1.05,
                            // 1.1 and 1.2 with 1.1 applied give "20%".
                            val nextInactivePrice =
                                if (hasMaxBonusApplied && currentBonusIndex + 1 <= priceBonuses.lastIndex) {
                                    this.getBonusPercentage(priceBonuses[currentBonusIndex + 1]?.factor)
                                } else if (hasMaxBonusApplied) {
                                    null
                                } else {
                                    this.getBonusPercentage(priceBonuses.firstOrNull()?.factor)
                                }
                            // The same three cases for the price text, except that an applied step
                            // whose next step has no price gives an empty string rather than null.
                            val nextBonusMinPrice =
                                if (hasMaxBonusApplied && currentBonusIndex + 1 <= priceBonuses.lastIndex) {
                                    priceBonuses[currentBonusIndex + 1]?.price?.text ?: ""
                                } else if (hasMaxBonusApplied) {
                                    null
                                } else {
                                    priceBonuses.firstOrNull()?.price?.text
                                }

                            // Here the text is the next step's price, not the selected step's.
                            val minPriceText = nextBonusMinPrice ?: ""
                            val currentBonusPercentage = this.getBonusPercentage(selectedBonus.factor)
                            val itemsAmount =
                                results
                            val isLastBonusStep = !markAsSelected
                                    && priceBonuses.lastIndex == currentBonusIndex

                            // Unlike the other branch, this passes minItemsCount and an explicit
                            // false as the last argument.
                            boostDict[combination.id] = BetSlipBoostMessage(
                                minPriceText,
                                currentBonusPercentage,
                                itemsAmount,
                                hasMaxBonusApplied,
                                selectedBonus.minItemsCount,
                                nextInactivePrice,
                                isLastBonusStep,
                                false
                            )
                        }
                    }
                }
            }

            return boostDict
        }
    }


    /**
     * This converts the bonusFactor to a bonusPercentage, for example a bonusFactor of 1.8
     * gives a bonusPercentage of "80%"
     */
    private fun getBonusPercentage(bonusFactor: Double?): String {
        // The Float 1.0f is widened to Double, and a null factor gives -1.0, so it falls to "0%".
        val percentage = (bonusFactor ?: 0.0) - 1.0f
        // BigDecimal takes the exact binary value and rounds it to whole units HALF_UP: a factor
        // of 1.125 gives 12.5, then "13%".
        val rounded = BigDecimal(100 * percentage).setScale(0, RoundingMode.HALF_UP)

        // Factors at or below 1.0 give "0%"; a small positive value such as factor 1.004 also
        // rounds to "0%".
        return if (percentage > 0.0f) {
            val myInteger = rounded.toInt()

            "$myInteger%"
        } else {
            "0%"
        }
    }
}
