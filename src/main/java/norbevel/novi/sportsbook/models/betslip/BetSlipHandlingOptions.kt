/*
 * Maps a handling option to the title, description and button content of a bet slip choice. All
 * three are computed once, when the object is constructed, from the constructor values. The title
 * and description are string resource ids. The button is a pair of formatted amount text and an
 * optional extra string resource.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.HandlingOptions

data class BetSlipHandlingOptions(val handling: HandlingOptions, val minAmount: Double?, val userCost: Double?) {
    val title = getTitle(handling)
    val description = getDescription(handling)
    val button = getButtonTitle(handling, minAmount, userCost)

    private fun getTitle(type: HandlingOptions): Int {

        return when (type) {

            HandlingOptions.AcceptLimited -> {
                R.string.accept_limited
            }

            HandlingOptions.ReferAcceptLimited -> {
                R.string.refer_accept_limited
            }

            HandlingOptions.ReferAllOrNothing-> {
                R.string.refer_all_or_nothing
            }

            else -> {
                // Any option not listed above falls back to the AcceptLimited title.
                R.string.accept_limited
            }
        }
    }

    private fun getDescription(type: HandlingOptions): Int {
        return when (type) {
            HandlingOptions.AcceptLimited -> {
                R.string.accept_limited_desc
            }

            HandlingOptions.ReferAcceptLimited -> {
                R.string.refer_accept_limited_desc
            }

            HandlingOptions.ReferAllOrNothing -> {
                R.string.refer_all_or_nothing_desc
            }

            else -> {
                // Unlisted options share the AcceptLimited description, matching the title
                // fallback.
                R.string.accept_limited_desc
            }
        }
    }

    /**
     * The first element is the button text and the second an optional resource shown with it. For
     * example, ReferAcceptLimited with minAmount 5.0 and userCost 20.0 yields both amounts, each
     * formatted by currencyFormatted, joined by " or ".
     */
    private fun getButtonTitle(
        type: HandlingOptions,
        minAmount: Double?,
        cost: Double?
    ): Pair<String?, Int?> {
        return when (type) {

            HandlingOptions.AcceptLimited -> {
                // Only the minimum amount is shown, so a null minAmount gives null text.
                Pair<String?, Int?>(
                    minAmount?.currencyFormatted(),
                    null
                )
            }
            HandlingOptions.ReferAcceptLimited -> {
                Pair<String?, Int?>(
                    "${minAmount?.currencyFormatted()} or ${cost?.currencyFormatted()}",
                    null
                )
            }

            // The text ends with "or", and R.string.noting_refferal is returned as the second
            // element to follow it.
            HandlingOptions.ReferAllOrNothing -> Pair<String?, Int?>(
                "${cost?.currencyFormatted()} or",
                R.string.noting_refferal
            )

            else -> Pair<String?, Int?>(
                cost?.currencyFormatted(),
                null
            )
        }
    }
}
