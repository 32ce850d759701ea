/*
 * Fills in the bottom info row of an open-bet cell: the bet id, the placement date's raw time
 * value and the same date formatted for the default locale. Unlike the pair mappers it returns
 * only the cell, so it can only be the last step of a chain.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import java.util.Locale

internal object BottomInfoRowMapper: (Pair<OpenBetItem, OpenBetsCell>) -> OpenBetsCell {
    override fun invoke(betsCellPair: Pair<OpenBetItem, OpenBetsCell>): OpenBetsCell {
        val betItem = betsCellPair.first
        val cell = betsCellPair.second
        val date = betItem.placementDate?.time
        // A bet without a placement date gets an empty string here and a null placementUnixDate.
        val strDate = betItem.placementDate?.toStringFormat(DateFormatType.longDateAndShortTimeSlash, Locale.getDefault())
            ?: ""
        cell.bottomInfo = BetBottomInfoBinderModel(
            dateIssued = strDate,
            placementUnixDate = date,
            idIssued = betItem.id
        )

        return cell
    }
}
