/*
 * Composes two untyped functions by applying curriedChain to the input and then g to its result.
 */
package norbevel.novi.sportsbook.data_factories

class BetsCellChainFunction1(
    private val g: Function1<Any?, Any?>,
    private val curriedChain: Function1<Any?, Any?>
) :
    Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return g((curriedChain((p1))))
    }

}
