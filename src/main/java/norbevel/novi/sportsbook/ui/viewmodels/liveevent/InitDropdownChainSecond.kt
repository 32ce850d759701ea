package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Second chain command for creating live event dropdown in the current event page.
 */
class InitDropdownChainSecond<A, B, C>(private val g: (B) -> C,
                                       private val curriedChain: (A) -> B) : (A) -> C {
    /**
     * Same composition as the first step: curriedChain, then g.
     */
    override fun invoke(value: A): C {
        return g(curriedChain(value))
    }
}
