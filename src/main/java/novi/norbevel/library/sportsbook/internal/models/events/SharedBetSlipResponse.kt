/*
 * Holds the hash returned for a shared bet slip, which may be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class SharedBetSlipResponse(@JvmField val hash: String?)
