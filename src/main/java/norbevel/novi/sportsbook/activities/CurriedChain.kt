package norbevel.novi.sportsbook.activities

// curried version for function level composition
class CurriedChain<T, M, W>(
    private val before: ((T) -> M),
    private val after: ((M) -> W)
) : ((T) -> W) {
    /**
     * Applies before first, then after to its result; before runs exactly once per call.
     */
    override fun invoke(value: T) = after(before(value))
}
