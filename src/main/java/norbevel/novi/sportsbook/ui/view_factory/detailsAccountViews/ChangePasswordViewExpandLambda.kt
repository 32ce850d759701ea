/*
 * Supplies the expanded body of the change-password row. It delegates to the factory's
 * ChangePassExpandView composable with the same model and buttons callback, so the factory owns
 * that layout.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel

class ChangePasswordViewExpandLambda(
    private val factory: DetailsAccountViewFactory,
    private val data : ChangePasswordModel,
    private val buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        factory.ChangePassExpandView(data,buttonsCallback)
    }
}
