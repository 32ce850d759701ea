package norbevel.novi.sportsbook.ui.viewmodels.userbets

// Composition: applies thisCurriedChain first, then g on its result.
internal class FetchDataCurriedChain1(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Order matters: g receives the chain's output, so swapping them changes the result.
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        return g(thisCurriedChain.invoke(p1))
    }
}
