/*
 * Ignores its input and always returns the value fixed at construction.
 */
package norbevel.novi.sportsbook.data_factories

class NoOpCurried(private val value: Any?) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? = value
}
