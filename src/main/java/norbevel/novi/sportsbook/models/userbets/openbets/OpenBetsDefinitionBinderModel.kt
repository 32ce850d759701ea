package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal val OpenBetItemDetail.openBetBetResult : BetResult
    get() = this.result

/**
 * Null on either side counts as 0.0, so (null, null) is EQUAL and (1.5, null) is POSITIVE.
 */
internal fun Pair<Double?, Double?>.getCurrentOddState() = if ((this.first ?: 0.0) > (this.second
                ?: 0.0))
    /**
     * POSITIVE means first is strictly greater than second.
     */
    CurrentOddState.POSITIVE
else if ((this.first ?: 0.0) == (this.second ?: 0.0))
    CurrentOddState.EQUAL
else
    CurrentOddState.NEGATIVE
