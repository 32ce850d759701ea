/*
 * Appends the receipt rows for one single-stake combination to a shared list of bet slip items.
 * The class is a function object from list to list: invoke walks the combination's selections in
 * order, adds rows to the list it receives, and returns that same list, so it can be chained with
 * other builders of the same shape. A single selection becomes one receipt bet row. A bet-builder
 * selection becomes a header, a container of leg rows and a share footer. Whether the legs are
 * listed depends on the set of expanded combination ids, which this class reads but never changes.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem
import norbevel.novi.sportsbook.models.betslip2.BetSlipMultipleHeaderModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipReceiptBetModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.Selection

/**
 * The expanded set is keyed by combination id, and the factory supplies the action handlers and
 * the boost caption shown on the rows.
 */
internal class BetSlipReceiptCombinationSingleLambda(
    private val selections: List<Selection>?,
    private val combinationSingle: BetSlipCombinationSingle,
    private val isFullScreenBetSlip: Boolean,
    private val factory: BetSlipDataFactory2,
    private val expandReceiptList: MutableSet<String>,
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(betSlipItems: ArrayList<Any>): ArrayList<Any> {
        // When selections is null, nothing is added and the input list comes back unchanged.
        selections?.let { it ->
            val combinationSingle = combinationSingle
            val isFullScreenBetSlip = isFullScreenBetSlip
            val expandReceiptList = expandReceiptList
            // The index is used only to mark the container of the final selection.
            it.forEachIndexed { index, selection ->
                when (selection) {
                    is BetSlipSelectionSingle -> {
                        // Selection types other than single and bet builder fall through the when
                        // and add no rows.
                        betSlipItems.add(
                            BetSlipReceiptBetModel(
                                selection,
                                combinationSingle,
                                isFullScreenBetSlip,
                                factory.betSlipActionsConformer
                            )
                        )
                    }
                    is BetSlipSelectionBetBuilder -> {
                        // Expansion is looked up by combination id rather than by selection, so
                        // every bet-builder selection in this combination shares one expanded
                        // state.
                        val isExpanded: Boolean = expandReceiptList.contains(combinationSingle.id)
                        betSlipItems.add(
                            BetSlipMultipleHeaderModel(
                                combinationSingle.freeBet?.amount,
                                combinationSingle.id,
                                combinationSingle.prices?.current?.text,
                                R.string.bet_builder,
                                selection.betContextCaption,
                                SharedSportBookRepository.getFilterIcon(selection.competitionContextSysname),
                                cost = combinationSingle.financials?.cost,
                                payout = combinationSingle.financials?.payout ?: 0.0,
                                choicesSize = selection.betInstanceStates?.size,
                                isExpanded = expandReceiptList.contains(combinationSingle.id),
                                bonus = combinationSingle.financials?.bonus,
                                taxBonus = combinationSingle.financials?.taxBonus ?: 0.0,
                                totalReturnsTax = combinationSingle.financials?.tax ?: 0.0,
                                costDiscount = combinationSingle.financials?.costDiscount ?: 0.0,
                                tax = combinationSingle.financials?.tax ?: 0.0,
                                betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                                boostCaption = factory.getBonusPercentage(combinationSingle.financials?.bonus?.factor)
                            )
                        )

                        // When collapsed, or when betInstanceStates is null, this stays empty, but
                        // the container below is still added with no leg rows.
                        val items = mutableListOf<BetSlipReceiptBetBuilderItem>()
                        if (isExpanded) {
                            // Each leg row carries its position and the total leg count, so three
                            // legs give indices 0, 1 and 2, each with itemsSize 3.
                            selection.betInstanceStates?.forEachIndexed { i, it ->
                                items.add(
                                    BetSlipReceiptBetBuilderItem(
                                        betTitle = it.offerBetCaption,
                                        betResult = it.offerCaption,
                                        itemsSize = selection.betInstanceStates?.size,
                                        currentItemIndex = i
                                    )
                                )
                            }
                        }

                        // The team caption takes its amount and boost caption from the
                        // combination, while the competition, context caption and active flag come
                        // from this selection.
                        val bb = BetSlipBetBuilderTeamCaptionModel(
                            amount = combinationSingle.amount,
                            competitionContextSysname = selection.competitionContextSysname,
                            betContextCaption = selection.betContextCaption,
                            isSelected = selection.isActive,
                            combination = combinationSingle,
                            betSlipSelectionBetBuilder = selection,
                            betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                            boostCaption = factory.getBonusPercentage(combinationSingle.financials?.bonus?.factor)
                        )
                        // The last flag is true only for the selection at the list's final index.
                        // With two selections, only index 1 gets true, and if the final selection
                        // is a single, no container is marked last.
                        betSlipItems.add(
                            BetSlipReceiptBetBuilderContainerModel(
                                items,
                                bb,
                                index == it.lastIndex
                            )
                        )

                        //this is where thebottom container should know the combination id
                        betSlipItems.add(
                            BetSlipItemBottomShareModel(
                                shouldIncludeShare = true,
                                combinationId = combinationSingle.id
                            )
                        )
                    }
                }
            }
        }

        // Returns the same list instance it was given, now holding the added rows.
        return betSlipItems
    }


}
