/*
 * Function object that ignores its argument and always returns the fixed boolean.
 */
package norbevel.novi.sportsbook.data_factories.casino

class BooleanConstant(private val value: Boolean) : (Any) -> Boolean {
    override operator fun invoke(p1: Any): Boolean = value
}
