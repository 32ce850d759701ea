/*
 * Turns a bet slip response into the list of banner messages shown above the slip. The class is
 * used as a function: it is built with the combination error, the shared factory and two display
 * flags, then invoked with one response. Each check runs in a fixed order and appends one
 * BetSlipModelMessage when its condition holds, so the list order follows the check order. The
 * factory decides whether tax bonus info applies and computes the cover percentage. Each call
 * returns a new list, which is empty when no condition matches.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderRedundantBetInstances
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.NotCombinedSelections

/**
 * Only whether nonCombinedError is null matters here; its contents are never read.
 */
internal class BetSlipDataFactory2HandleMessages(
    private val nonCombinedError: NotCombinedSelections?,
    private val factory: BetSlipDataFactory2,
    private val isFullScreenBetSlip: Boolean,
    private val hideMessage: Boolean
) : (BetSlipResponse) -> ArrayList<Any?> {
    override fun invoke(response: BetSlipResponse): ArrayList<Any?> {
        val messages = ArrayList<Any?>()

        // handle not combine selection error
        if (nonCombinedError != null) {
            // The combination warning does not depend on the response state, and when present it
            // is always the first entry.
            messages.add(
                BetSlipModelMessage(
                    image = R.drawable.ic_vector_non_comb,
                    betSlipLocalMessage = R.string.not_combine_selectionError
                )
            )
        }

        // Receipt and Delayed are values of the same type field, so at most one of the tax message
        // and the delayed message can appear.
        if (response.state?.type == BetSlipState.Receipt) {
            // The factory decides whether the tax bonus is worth showing. If it is, the cover
            // percentage and the formatted bonus amount are joined into messageValue. For example,
            // a cover of 50 gives "50% (" followed by the currencyFormatted bonus and ")".
            if (factory.shouldShowTaxBonusInfo(response.state?.totals?.taxBonus)) {
                // handle tax bonus cover
                val coverPercentage = factory.calculateBonusCover(
                    bonusTax = response.state?.totals?.taxBonus,
                    totalsTax = response.state?.totals?.tax
                )

                messages.add(
                    BetSlipModelMessage(
                        messageValue = "$coverPercentage% (${response.state?.totals?.taxBonus?.currencyFormatted()})",
                        betSlipLocalMessage = R.string.tax_cover_message,
                        shouldFormat = true,
                        image = R.drawable.ic_tax_plain,
                        isFullScreenBetSlip = isFullScreenBetSlip
                    )
                )
            }
        }

        // handle delayed bets
        if (response.state?.type == BetSlipState.Delayed) {
            // Shown whenever the slip is in the Delayed state, with no further condition.
            messages.add(
                BetSlipModelMessage(
                    betSlipLocalMessage = R.string.your_bets_will_be_placed,
                    image = R.drawable.ic_info_blue,
                    isFullScreenBetSlip = isFullScreenBetSlip
                )
            )
        }

        // handle bet builder error
        if (response.state?.changesDetected == true && response.state?.selections
                ?.find {
                    // At most one warning is added, however many selections carry a
                    // BetBuilderRedundantBetInstances error. It also needs changesDetected to be
                    // true. Null selections or null error lists count as no match.
                    it.errors?.find { e -> e is BetBuilderRedundantBetInstances } != null
                } != null
        ) {
            messages.add(
                BetSlipModelMessage(
                    betSlipLocalMessage = R.string.selection_bb_redundant,
                    image = R.drawable.ic_warning,
                    isFullScreenBetSlip = isFullScreenBetSlip
                )
            )
        }

        // handle account notification
        if ((NoviAccountStorage.shared.userSession
                ?.isAuthenticated != false) && (!hideMessage)
        ) {
            if (response.state?.type == BetSlipState.Receipt) {
                // no message is added for this case
            }
        }

        // The caller receives a fresh list that no other code references.
        return messages
    }

}
