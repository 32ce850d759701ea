/*
 * Turns the row's expand or collapse flag into a ChangePassword-tagged pair and posts it to the
 * factory's expandCollapseEvent pipeline.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

class ChangePasswordViewExpandToggle(private val factory: DetailsAccountViewFactory) : (Boolean) -> Unit {
   override fun invoke(it: Boolean) {
       factory.pipelines.expandCollapseEvent.postValue(Pair(
               DetailsAccountDataFactory.FlowTriggered.ChangePassword, it))
   }
}
