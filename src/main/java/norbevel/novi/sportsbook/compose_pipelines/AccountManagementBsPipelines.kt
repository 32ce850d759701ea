/*
 * Bundles five independent SingleLiveEvent channels: three carry factory-defined types and two
 * carry a plain String. All are val, so an observer attached once keeps watching the same channel
 * object for as long as the holder lives.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

class AccountManagementBsPipelines : PipelinesConformer {

    val accountTypeRadioButtonClickEvent = SingleLiveEvent<DetailsAccountDataFactory.FlowTriggered>()
    val reasonRadioButtonClickEvent = SingleLiveEvent<String>()
    val spinnerSelection = SingleLiveEvent<DetailsAccountDataFactory.SpinnerLimit>()
    val passwordValue = SingleLiveEvent<String>()
    val buttonsClick = SingleLiveEvent<AccountManagementBsCTA>()
}
