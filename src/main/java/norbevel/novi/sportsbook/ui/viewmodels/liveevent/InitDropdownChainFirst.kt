package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * First chain command for creating live event dropdown in the current event page.
 */
class InitDropdownChainFirst<A, B, C>(private val g: (B) -> C,
                                      private val curriedChain: (A) -> B) : (A) -> C {
    /**
     * Returns g applied to the curried chain's result, so the chain step runs before g.
     */
    override fun invoke(value: A): C {
        return g(curriedChain(value))
    }
}
