/*
 * Identity function over a list of any element type, returning the same list.
 */
package norbevel.novi.sportsbook.data_factories

internal object ReifiedMarketListIdentity :
    (List<*>) -> List<*> {
    override fun invoke(p1: List<*>): List<*> {
        return p1
    }

}
