package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Third chain command for creating live event dropdown in the current event page.
 */
class InitDropdownChainThird<A, B, C>(private val g: (B) -> C,
                                      private val curriedChain: (A) -> B) : (A) -> C {
    /**
     * Same composition as the other steps: curriedChain, then g.
     */
    override fun invoke(value: A): C {
        return g(curriedChain(value))
    }
}
