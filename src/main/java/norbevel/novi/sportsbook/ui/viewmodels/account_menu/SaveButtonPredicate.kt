/*
 * Accepts a pair of flow trigger and button click and returns true only when the click is Save.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

internal object SaveButtonPredicate : (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Boolean {
    /**
     * The FlowTriggered half never affects the result, so any flow with a Save click passes.
     */
    override fun invoke(it: Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>): Boolean =
        it.second == DetailsAccountDataFactory.ButtonClicked.Save
}
