/*
 * Turns a bottom-button click into a triple of flow, clicked button and the model's bottom sheet
 * message value, and passes it to buttonsCallBack. A model without a flow is reported as
 * FlowTriggered.TimeOut.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel

internal class AccountViewBottomButtonsClick(
    val data: AccountManagementPartsModel,
    val buttonsCallBack: (
        Triple<FlowTriggered, ButtonClicked, Int>
    ) -> Unit
):Function1<ButtonClicked,Unit>{
    /**
     * The return inside the argument list runs before buttonsCallBack is invoked, so a null
     * message skips the call even when a flow is set.
     */
    override fun invoke(clicked: ButtonClicked) {
        // No callback when there is no bottom sheet message to show
        buttonsCallBack(
            Triple(
                data.flow ?: FlowTriggered.TimeOut,clicked,data.bottomSheetTextMessage?:return)
        )
    }
}
