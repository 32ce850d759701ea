/*
 * Declares the cash-out button look for each state. In the shown implementation, each pair holds a
 * drawable background first and a text colour second.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import kotlin.Pair

interface CashoutButtonColorConformer {
    fun erroState() :  Pair<Int, Int>
    fun confirmationState() :  Pair<Int, Int>
    fun confirmationCancel() :Pair<Int, Int>
    fun confirmationCashOut() :Pair<Int, Int>
    fun normalState() :Pair<Int, Int>
    fun elseState  () :Pair<Int, Int>
}
