/*
 * Adapts a single ButtonClicked callback to the shared pair-based buttons callback. It tags every
 * click with FlowTriggered.ChangePassword so the receiver can tell which flow produced it.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

class ChangePassExpandButtonForwarder(private val buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered,DetailsAccountDataFactory.ButtonClicked>) -> Unit) : (DetailsAccountDataFactory.ButtonClicked) -> Unit {
   override fun invoke(it: DetailsAccountDataFactory.ButtonClicked) {
       buttonsCallback.invoke(Pair(DetailsAccountDataFactory.FlowTriggered.ChangePassword,it))
   }

}
