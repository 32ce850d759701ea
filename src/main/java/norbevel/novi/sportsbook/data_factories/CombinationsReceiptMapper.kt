/*
 * Turns a receipt's combinations into the ordered rows of a receipt list, appending to the list it
 * is given and returning that same list. Single combinations go to BetSlipDataFactory2, which
 * builds their rows and appends them through its own mapper. Accumulator and system combinations
 * get a header row, then per-selection rows only when their id is in the expanded set, and then a
 * share row in every case. The factory also supplies the shared accumulator action handler and the
 * bonus percentage caption. Rows appear in the order of combinationList, and each combination's
 * rows follow the rows of the combination before it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem
import norbevel.novi.sportsbook.models.betslip2.BetSlipMultipleHeaderModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipReceiptAccumulatorItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.Combination
import novi.norbevel.library.sportsbook.internal.models.events.ReceiptBetSlip

/**
 * Function object that is applied to a list; expandReceiptList holds the ids of combinations whose
 * selections should be listed.
 */
internal class CombinationsReceiptMapper(
    private val combinationList: List<Combination>,
    private val slip: ReceiptBetSlip,
    private val factory: BetSlipDataFactory2,
    private val isFullScreenBetSlip: Boolean,
    private val expandReceiptList: Set<String>,
) : (ArrayList<Any>) -> ArrayList<Any> {

    /**
     * Mutates and returns the argument instead of building a new list, so callers can chain
     * several mappers over one list.
     */
    override fun invoke(list: ArrayList<Any>): ArrayList<Any> {
        combinationList.forEach { combinationModel ->
            // skip combinations with neither a stake nor a free bet
            if ((combinationModel.amount ?: 0.0) == 0.0 && (combinationModel.freeBet?.amount ?: 0.0) == 0.0) return@forEach
            // Combination types other than the three handled here add no rows.
            when (combinationModel) {
                is BetSlipCombinationSingle -> {
                    // Only slip selections whose id equals the single's selectionId are passed on,
                    // so an unmatched id gives the factory an empty list.
                    val singleSelections = slip
                        .selections
                        .filter { combinationModel.selectionId == it.id }

                    // The factory returns a mapper, and invoking it appends the single's rows to
                    // this same list.
                    factory
                        .handleReceiptCombinationSingle(
                            combinationModel,
                            singleSelections,
                            isFullScreenBetSlip,
                            expandReceiptList
                        )
                        .invoke(list)
                }
                is BetSlipCombinationAccumulator, is BetSlipCombinationSystem -> {
                    // Expansion is decided per combination id, so toggling one multiple does not
                    // affect the others.
                    val multipleExpanded = expandReceiptList.contains(combinationModel.id)
                    val stake = combinationModel.freeBet?.amount
                    val cid = combinationModel.id
                    val cost = combinationModel.financials?.cost
                    val selectionPrice = combinationModel.prices?.current?.text
                    // Holds a string resource id rather than a flag: accumulators get the
                    // accumulator caption, while systems get a null caption.
                    val isAccumulator = if (combinationModel is BetSlipCombinationAccumulator) {
                        R.string.betslip_accumulator
                    } else {
                        null
                    }
                    // A missing payout is shown as 0.0 rather than null.
                    val payoutTitle = combinationModel.financials?.payout ?: 0.0
                    // Counts active selections across the whole slip, not only those in this
                    // combination; for example, 5 active slip selections give choicesSize 5.
                    val totalSelections = slip.selections.filter { it.isActive }.size
                    val bonus = combinationModel.financials?.bonus
                    val bonusOdds = combinationModel.financials?.taxBonus ?: 0.0
                    val bonusApplied = combinationModel.financials?.tax ?: 0.0
                    val costDiscount = combinationModel.financials?.costDiscount ?: 0.0
                    val pureOdds = combinationModel.financials?.tax ?: 0.0
                    // Fold and multiplier exist only on systems, so they are null for
                    // accumulators.
                    val systemFold = (combinationModel as? BetSlipCombinationSystem)?.fold
                    val systemMultiplier = (combinationModel as? BetSlipCombinationSystem)?.multiplier

                    // The header is added whether or not the combination is expanded, so a
                    // collapsed multiple still shows its totals.
                    list.add(
                        BetSlipMultipleHeaderModel(
                            freeBetAmount = stake,
                            betTypeSysName = cid,
                            price = selectionPrice,
                            betTypeCaption = isAccumulator,
                            betContextCaption = null,
                            betSportIcon = null,
                            cost = cost,
                            payout = payoutTitle,
                            fold = systemFold,
                            choicesSize = totalSelections,
                            isExpanded = multipleExpanded,
                            multiplier = systemMultiplier,
                            bonus = bonus,
                            taxBonus = bonusOdds,
                            tax = bonusApplied,
                            totalReturnsTax = pureOdds,
                            costDiscount = costDiscount,
                            boostCaption = factory.getBonusPercentage(combinationModel.financials?.bonus?.factor),
                            betSlipAccumulatorActions = factory.betSlipAccumulatorConformer
                        )
                    )

                    // The else branch only satisfies the when expression, because this block is
                    // entered only for accumulators and systems.
                    val ids = when (combinationModel) {
                        is BetSlipCombinationAccumulator -> {
                            combinationModel.selectionIds
                        }
                        is BetSlipCombinationSystem -> {
                            combinationModel.selectionIds
                        }
                        else -> emptyList()
                    }

                    // A null ids list matches nothing. Matched selections keep the slip's order,
                    // not the order of ids.
                    val accumulatorSelections = slip
                        .selections
                        .filter { ids?.contains(it.id) == true }

                    // index is the position within this combination's matched selections, which is
                    // what the isLast flags below compare against.
                    accumulatorSelections.forEachIndexed { index, item ->
                        when (item) {
                            is BetSlipSelectionBetBuilder -> {
                                // A collapsed multiple adds no rows for its bet builder
                                // selections.
                                if (multipleExpanded) {
                                    // Each bet builder inside an expanded multiple gets its own
                                    // header, marked as expanded and as belonging to a multiple,
                                    // and reusing the combination's financials.
                                    list.add(
                                        BetSlipMultipleHeaderModel(
                                            freeBetAmount = combinationModel.freeBet?.amount,
                                            betTypeSysName = combinationModel.id,
                                            price = item.prices?.current?.text,
                                            betTypeCaption = R.string.bet_builder,
                                            betContextCaption = item.betContextCaption,
                                            betSportIcon = SharedSportBookRepository.getFilterIcon(item.competitionContextSysname),
                                            cost = combinationModel.financials?.cost,
                                            payout = combinationModel.financials?.payout ?: 0.0,
                                            choicesSize = item.betInstanceStates?.size,
                                            isExpanded = true,
                                            isOnMultipleAccumulator = true,
                                            bonus = combinationModel.financials?.bonus,
                                            taxBonus = combinationModel.financials?.taxBonus ?: 0.0,
                                            tax = combinationModel.financials?.tax ?: 0.0,
                                            costDiscount = combinationModel.financials?.costDiscount ?: 0.0,
                                            totalReturnsTax = combinationModel.financials?.tax ?: 0.0,
                                            boostCaption = factory.getBonusPercentage(combinationModel.financials?.bonus?.factor),
                                            betSlipAccumulatorActions = factory.betSlipAccumulatorConformer
                                        )
                                    )
                                    val individualBetItems = mutableListOf<BetSlipReceiptBetBuilderItem>()
                                    // Builds one row per bet instance, numbered from 0 with the
                                    // total count. For example, 3 instances give indices 0, 1 and
                                    // 2, each with itemsSize 3. A null list gives an empty
                                    // container.
                                    item.betInstanceStates?.forEachIndexed { index, selection ->
                                        individualBetItems.add(
                                            BetSlipReceiptBetBuilderItem(
                                                betTitle = selection.offerBetCaption,
                                                betResult = selection.offerCaption,
                                                itemsSize = item.betInstanceStates?.size,
                                                currentItemIndex = index
                                            )
                                        )
                                    }
                                    // Caption model for the bet builder team line, carrying both
                                    // the combination and the selection so the actions handler can
                                    // act on either.
                                    val model = BetSlipBetBuilderTeamCaptionModel(
                                        amount = combinationModel.amount,
                                        competitionContextSysname = item.competitionContextSysname,
                                        betContextCaption = item.betContextCaption,
                                        isSelected = item.isActive,
                                        betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                                        combination = combinationModel,
                                        betSlipSelectionBetBuilder = item,
                                        boostCaption = factory.getBonusPercentage(combinationModel.financials?.bonus?.factor)
                                    )
                                    // This index is the outer selection index, because the inner
                                    // lambda's index is out of scope here, so isLast marks the
                                    // combination's final selection row.
                                    list.add(
                                        BetSlipReceiptBetBuilderContainerModel(
                                            bets = individualBetItems,
                                            betSlipBetBuilderTeamCaptionModel = model,
                                            isLast = index == accumulatorSelections.lastIndex
                                        )
                                    )
                                }
                            }
                            is BetSlipSelectionSingle -> {
                                // Plain selections appear as accumulator rows only when the
                                // multiple is expanded.
                                if (multipleExpanded) {
                                    list.add(
                                        BetSlipReceiptAccumulatorItem(
                                            selection = item,
                                            isLast = index == accumulatorSelections.lastIndex
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Closes every multiple with a share row tied to its id, even when it is
                    // collapsed or has no matched selections.
                    list.add(
                        BetSlipItemBottomShareModel(
                            shouldIncludeShare = true,
                            combinationId = combinationModel.id
                        )
                    )
                }
            }
        }
        // Returns the same instance that was passed in, now holding the appended rows.
        return list
    }
}
