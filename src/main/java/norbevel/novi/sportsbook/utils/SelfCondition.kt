/*
 * Ignores its input and always returns the stored value unchanged.
 */
package norbevel.novi.sportsbook.utils

class SelfCondition(private val value: Boolean) : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean {
        return value;
    }
}
