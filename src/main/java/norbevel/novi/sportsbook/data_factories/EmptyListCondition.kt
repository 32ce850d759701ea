/*
 * Predicate that is true only for an empty list; EmptyViewAppender pairs it with the empty-view
 * action.
 */
package norbevel.novi.sportsbook.data_factories

object EmptyListCondition: (List<Any>) -> Boolean {
    override fun invoke(list: List<Any>): Boolean {
        return list.isEmpty()
    }
}
