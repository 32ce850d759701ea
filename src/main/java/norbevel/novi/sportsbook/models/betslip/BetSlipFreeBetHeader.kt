/*
 * Wraps the bet slip header's free-bet choices, defaulting to an empty mutable list.
 */
package norbevel.novi.sportsbook.models.betslip

import java.util.ArrayList

data class BetSlipFreeBetHeader(val freeBetOptions : ArrayList<FreeBetOption> = ArrayList())
