/*
 * Ignores its input and always returns the negation of the stored value.
 */
package norbevel.novi.sportsbook.utils

class OppositeCondition(private val value: Boolean) : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean {
        return !value;
    }
}
