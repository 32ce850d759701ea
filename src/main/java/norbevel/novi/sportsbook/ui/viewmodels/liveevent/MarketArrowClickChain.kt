package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Command executes after the arrow's click event.
 */
class MarketArrowClickChain<A, B, C>(
    private val g: (B) -> C,
    private val curriedChain: (A) -> B,
) : (A) -> C {
    /**
     * The curried chain runs first and its result feeds g; swapping the constructor arguments
     * changes the order.
     */
    override fun invoke(value: A): C {
        return g(curriedChain(value))
    }
}
