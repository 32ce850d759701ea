/*
 * Composes two functions: receiver first builds a list from the possibly null response, then that
 * list is passed to g and g's result is returned.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse

internal class ConvertBetSlipChainFirst(private val g: (ArrayList<Any>) -> ArrayList<Any>, private val receiver: (BetSlipResponse?) -> ArrayList<Any>) : (BetSlipResponse?) -> ArrayList<Any> {
    override fun invoke(value: BetSlipResponse?): ArrayList<Any> {
        return g(receiver(value))
    }
}
