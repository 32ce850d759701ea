/*
 * Predicate that reports whether the given mutable list has no elements.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

object EmptyListCheck: (MutableList<Any>) -> Boolean {
    override fun invoke(p1: MutableList<Any>): Boolean = p1.isEmpty()
}
