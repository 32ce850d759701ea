/*
 * An instance is itself an (A) -> (C), so the composed pair can be passed wherever a plain
 * function is expected or composed again as a further step.
 */
package norbevel.novi.sportsbook.data_factories

/**
 * Composes two functions: the result is g applied to thisCurriedChain's output.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ViewItemsMarketsStep<A, B, C>(
    private val g: (B) -> (C),
    private val thisCurriedChain: (A) -> (B)
) : (A) -> (C) {
    override fun invoke(p1: A): C {
        return this.g(this.thisCurriedChain(p1))
    }

}
