/*
 * Carries rebet data: a bet-builder flag, a size and an optional bet id that defaults to null.
 */
package novi.norbevel.library.account.models

data class RebetModel(@JvmField val isBetBuilder:Boolean, @JvmField val betId:Int? = null, @JvmField val size:Int)
