package norbevel.novi.sportsbook.fragments.registration

import kotlin.Pair

// Runs every action whose condition matches; the result of the last matching action is returned.
class ConditionedChain(
    private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // Stays null when no condition matches, so null also means nothing ran.
        var ret: Any? = null
        for (c in conditions) {
            if (c.first(data)) {
                // A later match overwrites an earlier result.
                ret = c.second(data)
            }
        }
        return ret
    }
}
