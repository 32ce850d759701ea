/*
 * Copies the input, treating null as empty, and appends an empty-state model only when that copy
 * has no items; it then returns the copy and leaves the caller's list unchanged.
 */
package norbevel.novi.sportsbook.data_factories

object EmptyViewAppender: (List<Any>?) -> List<Any> {
    override fun invoke(list: List<Any>?): List<Any> {
        val mList = list?.toMutableList() ?: mutableListOf()
        val cond = ConditionalTransform(
            arrayOf(
                EmptyListCondition to AddEmptyViewAction,
            )
        )
        cond(mList)
        return mList
    }
}
