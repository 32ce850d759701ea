/*
 * Bundles the SingleLiveEvent channels for the cancel-withdraw bottom sheet: two Unit events for
 * its buttons and an Int event for checkbox clicks.
 */
package norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

class CancelWithdrawAccountBottomSheetPipelines : PipelinesConformer {
    var cancelWithdrawalButtonClicked: SingleLiveEvent<Unit> = SingleLiveEvent()
    var depositButtonClicked: SingleLiveEvent<Unit> = SingleLiveEvent()
    var checkBoxClick: SingleLiveEvent<Int> = SingleLiveEvent()
}
