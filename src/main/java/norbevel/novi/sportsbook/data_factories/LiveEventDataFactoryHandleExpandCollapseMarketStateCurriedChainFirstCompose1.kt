package norbevel.novi.sportsbook.data_factories

/**
 * Passes the result of the first function to [f], then returns [g] applied to that same result.
 */
class LiveEventDataFactoryHandleExpandCollapseMarketStateCurriedChainFirstCompose1(
    private val first: Function1<Any?, Any?>,
    private val f: Function1<Any?, Any?>,
    private val g: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    /**
     * Runs first exactly once and reuses its value, so a side-effecting first is not repeated for
     * f and g.
     */
    override fun invoke(o: Any?): Any? {
        val result = first(o)
        // The return value of f is discarded; f runs only for its effect and always before g.
        f(result)
        return g(result)
    }
}
