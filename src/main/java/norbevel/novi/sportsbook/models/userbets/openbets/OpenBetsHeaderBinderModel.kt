/*
 * Builds the header of an open-bet card from an OpenBetItem. The stake, the definition count and
 * the returns are formatted once at construction, while the type caption is resolved only when a
 * GetStringDelegate is supplied. The getReturns extension below chooses which returns figure the
 * header shows, based on the settle status.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCountVisibility
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency
import norbevel.novi.sportsbook.utils.extensions.getTypeCaption
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

data class OpenBetsHeaderBinderModel(
        private val type: String,
        private val isBetBuilder: Boolean?,
        val id: Int,
        val price: String,
        val definitionCount: Int,
        val returns: String
) {

    constructor(data: OpenBetItem) : this(
            type = data.userBetTypeCaption ?: "",
            isBetBuilder = data.isBetBuilder,
            id = data.id,
            price = data.getPriceWithCurrency(),
            definitionCount = data.getDefinitionCount(),
            returns = data.getReturns()
    )

    /**
     * Resolved on each call with the caller's delegate rather than stored.
     */
    fun getTypeCaption(getStringDelegate: GetStringDelegate): String {
        return type.getTypeCaption(isBetBuilder, getStringDelegate)
    }

    val definitionCountVisibility: Int by lazy { definitionCount.getDefinitionCountVisibility() }
}

/**
 * A partially cashed-out bet shows currentBetReturns; any other bet uses
 * currentLiability.totalReturns, and a null at any step yields an empty string.
 */
internal fun OpenBetItem.getReturns() =
    if (getUserBetSettleStatus() == UserBetSettleStatus.CashedOutPartial) {
        currentBetReturns?.currencyFormatted() ?: ""
    } else {
        currentLiability?.totalReturns?.let {
            // E.g. totalReturns 30.0 with betAmount 10.0 and a discount of 10.0 shows 20.0; with
            // no discount it shows 30.0.
            val betDiscount = betCostDiscount ?: 0.0
            // With a bet cost discount the stake is taken off the total returns
            val returns = if (betDiscount > 0 && it > 0) it - (betAmount ?: 0.0)
            else currentLiability?.totalReturns
            returns?.currencyFormatted() ?: ""
        } ?: ""
    }
