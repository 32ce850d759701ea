/*
 * Maps the triggered flow to a numeric code: Daily is 1, Weekly 2 and Monthly 3. Any other value
 * falls to 0, so a newly added flow type also yields 0 until it gets its own branch.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

internal object MachFlowWithServerStateLambda: (DetailsAccountDataFactory.InnerFlowTriggered) -> Int {
    override fun invoke(flowTriggered: DetailsAccountDataFactory.InnerFlowTriggered): Int {
        return when (flowTriggered) {
            DetailsAccountDataFactory.InnerFlowTriggered.Daily -> 1
            DetailsAccountDataFactory.InnerFlowTriggered.Weekly -> 2
            DetailsAccountDataFactory.InnerFlowTriggered.Monthly -> 3
            else -> 0
        }
    }
}
