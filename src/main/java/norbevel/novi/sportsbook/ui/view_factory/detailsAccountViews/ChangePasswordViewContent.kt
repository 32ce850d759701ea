/*
 * Renders the change-password row as a collapsible item whose icon, texts and colours come from
 * ChangePasswordModel. ChangePasswordViewExpandLambda draws the expanded body through the factory.
 * Toggling posts to the factory's expandCollapseEvent pipeline instead of holding local state, so
 * the row opens or closes only when a new model arrives with a changed isViewExpand.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel

class ChangePasswordViewContent(
    private val data : ChangePasswordModel,
    private val factory: DetailsAccountViewFactory,
    private val buttonsCallback: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keyed on factory keeps one toggle instance across recompositions and creates a
        // new one only when the factory changes.
        RowItemIconAndTextsWithCollapse(
                icon = data.iconStart,
                textValueNearIcon = data.descriptionText,
                textValue = stringResource(id = data.valueTextRes),
                expandedView = { ChangePasswordViewExpandLambda(factory,data,buttonsCallback)() },
                expandCollapseCallBack = remember(factory){ ChangePasswordViewExpandToggle(factory) },
                changeExpandState = data.isViewExpand,
                textSize = data.textSize,
                textColor = data.valueTextColor,
                textColorForSecondText = data.valueTextColorExpandView
        )
    }
}
