/*
 * Holds an expected time, a time in milliseconds and an integer message.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipRejectionClockModel(
        val expectedTime: Long,
        val timeInMillis: Long,
        val message: Int
)
