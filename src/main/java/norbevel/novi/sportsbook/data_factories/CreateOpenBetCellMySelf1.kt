/*
 * Ignores its argument and always returns the flag given at construction.
 */
package norbevel.novi.sportsbook.data_factories

internal class CreateOpenBetCellMySelf1(private val thisMySelf: Boolean) : (Any?) -> Boolean {
    override fun invoke(ignored: Any?): Boolean {
        return thisMySelf
    }
}
