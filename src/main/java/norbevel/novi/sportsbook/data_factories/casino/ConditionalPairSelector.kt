package norbevel.novi.sportsbook.data_factories.casino

/**
 * Tries each condition in array order and applies the transform paired with the first one that
 * holds.
 */
class ConditionalPairSelector(
    private val conditions: Array<Pair<(Any) -> Boolean, (Any) -> Any>>,
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        // the first matching condition decides; no match falls back to (false, false)
        val match = conditions.firstOrNull { (condition, _) -> condition(p1) }
        return match?.second?.invoke(p1) ?: (false to false)
    }
}
