/*
 * Composes two list transforms: receiver runs on the input first, and g's result on receiver's
 * output is returned.
 */
package norbevel.novi.sportsbook.data_factories

internal class ConvertBetSlipChainSecond(private val g: (ArrayList<Any>) -> ArrayList<Any>, private val receiver: (ArrayList<Any>) -> ArrayList<Any>) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(value: ArrayList<Any>): ArrayList<Any> {
        return g(receiver(value))
    }
}
