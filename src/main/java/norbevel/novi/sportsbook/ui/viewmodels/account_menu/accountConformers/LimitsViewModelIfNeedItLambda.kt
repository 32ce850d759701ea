/*
 * Builds a notification view model for one limit subtype from a list of limit requests. It returns
 * null when no request has that subtype.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import novi.norbevel.library.account.models.limits.LimitsRequests

internal class LimitsViewModelIfNeedItLambda(
    private val data: List<LimitsRequests>?,
    private val flowTriggered: DetailsAccountDataFactory.FlowTriggered
) : (Int) -> LimitsNotificationChangeViewModel? {
    override fun invoke(subtype: Int): LimitsNotificationChangeViewModel? {
        // The first request with a matching subtype is used; a null list or no match gives null.
        val subTypeItem = data?.find { d -> d.subtype == subtype }
        return subTypeItem?.let {
            // Copies limit, id, actionDate and takeAction from the request, and adds the queried
            // subtype and the flowTriggered value fixed at construction.
            LimitsNotificationChangeViewModel(
                it.limit, it.id, it.actionDate,
                subtype, flowTriggered, it.takeAction
            )
        }
    }

}
