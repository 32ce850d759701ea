/*
 * Factory function that builds a fresh CompetitionsConformerImpl on every call, with no instance
 * kept between calls.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl

internal object CompetitionsConformerLambda :
    ()->
    CompetitionsConformerImpl {
    override fun invoke(): CompetitionsConformerImpl {
        return CompetitionsConformerImpl()
    }
}
