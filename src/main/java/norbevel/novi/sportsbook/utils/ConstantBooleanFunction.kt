/*
 * Predicate that ignores its argument and always returns the boolean fixed at construction.
 */
package norbevel.novi.sportsbook.utils

class ConstantBooleanFunction(private val value: Boolean) : (Any?) -> Boolean {
      override fun invoke(o: Any?): Boolean {
            return value
      }
}
