/*
 * Copies the input into a new mutable list, with null giving an empty one, and appends the
 * empty-state binder only when that list is empty.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

object EmptyViewAppender : (List<Any>?) -> MutableList<Any> {
    override fun invoke(p1: List<Any>?): MutableList<Any> {
        val list = p1?.toMutableList() ?: mutableListOf()
        IfElseConditions(EmptyListCheck to AddEmptyBinder).invoke(list)
        return list
    }
}
