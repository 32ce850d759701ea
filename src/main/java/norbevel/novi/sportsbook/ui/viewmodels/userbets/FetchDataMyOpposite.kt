package norbevel.novi.sportsbook.ui.viewmodels.userbets

// Predicate that ignores its argument and yields the negated captured flag.
internal class FetchDataMyOpposite(
    private val thisMyOpposite: Boolean
) : (Any?) -> Boolean {

    /**
     * Argument is ignored; true flag gives false, false flag gives true, for every input.
     */
    override fun invoke(
        p1: Any?
    ): Boolean {
        return !thisMyOpposite
    }
}
