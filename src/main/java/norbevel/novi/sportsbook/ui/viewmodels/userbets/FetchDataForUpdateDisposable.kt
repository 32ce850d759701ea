/*
 * Forwards each open-bets result, which holds an OpenBetsModel and a type string, to the wrapped
 * action unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class FetchDataForUpdateDisposable
    (val action: (Result<Pair<OpenBetsModel, String>>) -> Unit) :
    (Result<Pair<OpenBetsModel, String>>) -> Unit {

    override fun invoke(p1: Result<Pair<OpenBetsModel, String>>) {
        action.invoke(p1)
    }

}
