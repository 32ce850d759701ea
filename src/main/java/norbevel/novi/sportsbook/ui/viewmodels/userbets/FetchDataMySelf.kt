package norbevel.novi.sportsbook.ui.viewmodels.userbets

// Predicate that ignores its argument and yields the captured flag.
internal class FetchDataMySelf(private val thisMySelf: Boolean)
    : (Any?) -> Boolean {
    /**
     * Returns the flag for any argument, including null.
     */
    override fun invoke(
        p1: Any?
    ): Boolean {
        return thisMySelf
    }
}
