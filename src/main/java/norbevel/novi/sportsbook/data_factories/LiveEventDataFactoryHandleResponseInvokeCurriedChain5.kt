package norbevel.novi.sportsbook.data_factories

/**
 * Chains the result of the first function into the last function [g].
 */
class LiveEventDataFactoryHandleResponseInvokeCurriedChain5(
    private val g: Function1<Any?, Any?>,
    private val first: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    /**
     * Calls first, then passes its result unchanged to g, so g sees nothing of the original input
     * and exceptions from first stop g running.
     */
    override fun invoke(o: Any?): Any? = g(first(o))
}
