/*
 * Ignores its argument and always returns the negation of the stored flag.
 */
package norbevel.novi.sportsbook.data_factories

internal class CreateOpenBetCellMyOpposite(private val thisMyOpposite: Boolean) :
    (Any?) -> Boolean {
    override fun invoke(ignored: Any?): Boolean {
        return !thisMyOpposite
    }
}
