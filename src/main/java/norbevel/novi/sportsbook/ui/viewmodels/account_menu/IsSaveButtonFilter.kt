/*
 * Predicate on a (flow, button) pair that is true only when the button is Save; the flow value is
 * never checked, so any flow passes.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

internal object IsSaveButtonFilter :
  (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Boolean {
  override operator fun invoke(it: Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) =
    it.second == DetailsAccountDataFactory.ButtonClicked.Save
}
