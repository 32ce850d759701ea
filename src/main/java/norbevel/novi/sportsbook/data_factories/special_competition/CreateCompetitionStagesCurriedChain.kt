/*
 * Function composition: each call applies thisCurriedChain to the input and feeds its result into
 * g.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

class CreateCompetitionStagesCurriedChain(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any?  {
    override fun invoke(p1: Any?): Any? {
        return g(
            thisCurriedChain(p1)
        )
    }
}
