/*
 * Builds the receipt view of a placed bet slip by appending to the given list and returning it.
 * Singles, accumulators and systems are each passed in that order to
 * factory.handleCombinationsReceipt, so the receipt groups them by kind. A totals model follows.
 * Last comes a notification model built from the placed tickets, with null tickets replaced by an
 * empty list, and the subscription switch value.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.ReceiptBetSlip

internal class BetSlipDataFactory2HandleReceipt(
    private val data: ReceiptBetSlip,
    private val factory: BetSlipDataFactory2,
    private val expandReceiptList: Set<String>,
    private val isFullScreenBetSlip: Boolean,
    private val betSlipSubscriberSwitchValue: Boolean
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(models: ArrayList<Any>): ArrayList<Any> {
        // handle singles
        val singles = data.combinations.filterIsInstance<BetSlipCombinationSingle>()
        // handleCombinationsReceipt returns a function that is applied to models at once. The
        // order of these three calls is the display order.
        factory.handleCombinationsReceipt(singles, data, expandReceiptList, isFullScreenBetSlip)(models)
        // handle multiples
        val accumulators = data.combinations.filterIsInstance<BetSlipCombinationAccumulator>()
        factory.handleCombinationsReceipt(accumulators, data, expandReceiptList, isFullScreenBetSlip)(models)
        // handle systems
        val systems = data.combinations.filterIsInstance<BetSlipCombinationSystem>()
        factory.handleCombinationsReceipt(systems, data, expandReceiptList, isFullScreenBetSlip)(models)

        // handle totals

        // NOTE: x_tb holds the bonus percentage
        val totals = data.totals
        // The boost percentage comes from the first accumulator, or from the first single when
        // there is no accumulator. System combinations are never used for it.
        val multiples = data.combinations.find { it is BetSlipCombinationAccumulator }
            ?: data.combinations.find { it is BetSlipCombinationSingle }

        // Missing totals become 0.0 for the amounts, while the two tax fields stay nullable.
        // hasTax is true only for a positive tax, so a null tax becomes 0.0 and gives false.
        models.add(
            BetSlipTotalsModelReceipt(
                totalPrice = totals?.cost ?: 0.0,
                bonus = totals?.bonus ?: 0.0,
                costDiscount = totals?.costDiscount ?: 0.0,
                payOut = totals?.payout ?: 0.0,
                bonusTax = totals?.taxBonus,
                totalReturnsTax = totals?.tax,
                hasTax = (totals?.tax ?: 0.0) > 0.0,
                percentageBoost = (multiples?.financials?.bonus?.factor).takeIf { it != null }?.let {
                    // getBonusPercentage is called only when a bonus factor exists. Otherwise
                    // percentageBoost is null.
                    factory.getBonusPercentage(
                        multiples?.financials?.bonus?.factor
                    )
                }
            )
        )

        // handle notification module
        models.add(
            BetSlipReceiptNotificationModel(
                ticketId = factory.handleSubscribedIds(placedTickets = data.placedTickets ?: ArrayList()),
                isSubscribedForNotification = betSlipSubscriberSwitchValue,
                isFullScreenBetSlip = isFullScreenBetSlip
            )
        )

        return models
    }

}
