package norbevel.novi.sportsbook.utils

class PairConditionedChain(private val actions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>) :
    (Any?) -> Any? {
    // Runs every action whose condition holds; the result of the last one is returned.
    override fun invoke(input: Any?): Any? {
        // Stays null when no condition matches or the list is empty.
        var closeWebTrigger: Any? = null;
        // Actions run in list order, so with several matches only the last result is returned.
        actions.forEach {
            if (it.first(input)) {
                closeWebTrigger = it.second(input)
            }
        }
        return closeWebTrigger;
    }

}
