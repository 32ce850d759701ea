/*
 * Adds a free bet picker header to the list for an authenticated player who has available free
 * bets, unless the bet slip is full-screen. It returns the id of the free bet already used by a
 * combination, or null when no header is added or when no combination uses a free bet.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader
import norbevel.novi.sportsbook.models.betslip.FreeBetOption
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toFreeBetFallback
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipPlayerAuthenticated
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipPlayerState
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse

internal class FreeBetsMapper(
    private val isFullScreenBetSlip: Boolean,
    private val response: BetSlipResponse,
    private val factory: BetSlipDataFactory2,
) : (ArrayList<Any>) -> String? {

    /**
     * The return value is the preselected free bet id, or null when no header was added.
     */
    override fun invoke(list: ArrayList<Any>): String? {
        // if free bets exist for the response, add them to the list
        return if (!isFullScreenBetSlip
            && (
                response.player?.type == BetSlipPlayerState.Auth
                    && response.player is BetSlipPlayerAuthenticated
                    && (response.player as BetSlipPlayerAuthenticated).availableFreeBets != null
                ) == true
        ) {
            // Free bets come from the player, while the current choice is read from the slip
            // state's combinations.
            val state = response.state
            val freeBets =
                (response.player as BetSlipPlayerAuthenticated).availableFreeBets!!
            // Only the first combination that carries a free bet decides the selection. For
            // example, if the free bets are A and B and that combination uses B, only B is flagged
            // and "B" is returned.
            val selectedId = state
                ?.combinations
                ?.firstOrNull { it.freeBet != null }
                ?.freeBet
                ?.id

            // A missing expiry gives empty date text rather than null.
            val freebets = freeBets.map {
                FreeBetOption(
                    amount = it.amount,
                    id = it.id,
                    idSelected = selectedId == it.id,
                    date = it.expiresAt?.toFreeBetFallback(
                        formatType = DateFormatType.inboxMessageDate,
                        oldFormat = DateFormatType.responseLongWithoutMs,
                        formatter = factory.freeBetTimeFormatter
                    ).orEmpty()
                )
            }.ifEmpty { return null }

            // ifEmpty returns from invoke itself, so an empty free bet list adds no header and
            // yields null. Otherwise the options are copied into a new ArrayList for the header.
            list.add(BetSlipFreeBetHeader(ArrayList(freebets)))
            selectedId
        } else {
            // Full-screen slips and guest players get no header.
            null
        }
    }
}
