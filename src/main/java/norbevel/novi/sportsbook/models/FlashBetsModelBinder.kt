/*
 * Wraps one flash-bets styling object; @JvmField lets Java read it as a plain field.
 */
package norbevel.novi.sportsbook.models

data class FlashBetsModelBinder(@JvmField val conformer: FlashBetsConformer)
