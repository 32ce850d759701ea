/*
 * Feeds the result of thisCurriedChain into g; for example, add-one then double turns 3 into 8.
 */
package norbevel.novi.sportsbook.data_factories

internal class CreateOpenBetCellCurriedChain2(private val g: (Any?) -> Any?,
                                      private val thisCurriedChain: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return this.g(this.thisCurriedChain(p1))
    }
}
