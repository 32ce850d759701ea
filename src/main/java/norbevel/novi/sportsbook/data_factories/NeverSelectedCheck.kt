/*
 * A predicate over an Int that returns false for every input.
 */
package norbevel.novi.sportsbook.data_factories

private object NeverSelectedCheck : (Int) -> Boolean {
    override fun invoke(it: Int) = false
}
