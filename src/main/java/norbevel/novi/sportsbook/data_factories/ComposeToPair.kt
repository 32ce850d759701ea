/*
 * Runs both functions on the same input and pairs their results in constructor order.
 */
package norbevel.novi.sportsbook.data_factories

class ComposeToPair(private val thisCompose: (Any?) -> Any?, private val g: (Any?) -> Any?) : (Any?) -> Pair<Any?, Any?> {

    override fun invoke(any: Any?): Pair<Any?, Any?> = thisCompose(any) to g(any)
}
