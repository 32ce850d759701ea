package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Chains the steps that handle the expand/collapse state of markets.
 */
class ExpandCollapseStateChain<A, B, C>(
    private val g: (B) -> C,
    private val curriedChain: (A) -> B,
) : (A) -> C {
    /**
     * Composes the two steps: curriedChain first, then g on its result.
     */
    override fun invoke(value: A): C {
        return g(curriedChain(value))
    }
}
