/*
 * Holds the single-event channels of the bet request screen: the selected match, search and bet
 * request text, send and search-init triggers, navigation destinations and alert dialog button
 * clicks. Unit-typed channels carry no data, only the fact that they fired.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

class BetRequestPipelines() : PipelinesConformer {
    /**
     * BetRequestFragment posts its stored match here each time its content is composed.
     */
    var selectedMatch: SingleLiveEvent<BetRequestMatchModel> = SingleLiveEvent()
    var searchedText: SingleLiveEvent<String> = SingleLiveEvent()
    var textFieldLiveDataBetRequestText: SingleLiveEvent<String> = SingleLiveEvent()
    var sendBetRequest: SingleLiveEvent<Unit> = SingleLiveEvent()
    var navigationValue: SingleLiveEvent<BetRequestViewModel.BetRequestDestinations> = SingleLiveEvent()
    var initSearchResults: SingleLiveEvent<Unit> = SingleLiveEvent()
    var alertDialogClickLeft: SingleLiveEvent<Unit> = SingleLiveEvent()
    var alertDialogClickRight: SingleLiveEvent<Unit> = SingleLiveEvent()
}
