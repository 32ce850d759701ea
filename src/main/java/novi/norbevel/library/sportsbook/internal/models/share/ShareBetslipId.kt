/*
 * Wraps one bet slip id, which may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.share

data class ShareBetslipId(
    @JvmField val betslipId: Long?
)
