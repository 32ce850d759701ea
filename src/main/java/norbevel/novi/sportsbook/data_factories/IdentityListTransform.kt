/*
 * Returns the given list unchanged, serving as the no-op list transform.
 */
package norbevel.novi.sportsbook.data_factories

object IdentityListTransform: (List<Any>) -> List<Any> {
    override fun invoke(list: List<Any>) = list
}
