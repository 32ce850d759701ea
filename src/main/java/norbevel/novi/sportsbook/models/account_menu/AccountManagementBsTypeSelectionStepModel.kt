/*
 * Holds one type option: the flow it triggers, Int values for title, description, hint text and
 * icon, and a nullable selected flag.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class AccountManagementBsTypeSelectionStepModel(
    val flowTriggered: DetailsAccountDataFactory.FlowTriggered?,
    val radioButtonTitle: Int?,
    val description: Int?,
    val hintText: Int?,
    val hintIcon: Int?,
    val isSelected: Boolean?
)
