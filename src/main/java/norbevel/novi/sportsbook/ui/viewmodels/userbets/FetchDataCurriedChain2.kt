package norbevel.novi.sportsbook.ui.viewmodels.userbets

// Composition: applies thisCurriedChain first, then g on its result.
internal class FetchDataCurriedChain2(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Same ordering rule: the inner chain runs first and g only sees its return value.
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        return g(thisCurriedChain.invoke(p1))
    }
}
