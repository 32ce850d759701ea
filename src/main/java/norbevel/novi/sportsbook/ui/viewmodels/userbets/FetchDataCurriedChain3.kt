package norbevel.novi.sportsbook.ui.viewmodels.userbets

// Composition: applies thisCurriedChain first, then g on its result.
internal class FetchDataCurriedChain3(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Runs the inner chain, then g; exceptions from either propagate to the caller.
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        return g(thisCurriedChain.invoke(p1))
    }
}
