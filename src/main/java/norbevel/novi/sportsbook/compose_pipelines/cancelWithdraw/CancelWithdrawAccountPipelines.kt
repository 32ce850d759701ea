/*
 * Holds two SingleLiveEvent channels for the cancel-withdraw account screen: an Int-carrying
 * cancel event and a Unit settings event.
 */
package norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

class CancelWithdrawAccountPipelines: PipelinesConformer {
    var cancelButton: SingleLiveEvent<Int> = SingleLiveEvent()
    var goToSettings: SingleLiveEvent<Unit> = SingleLiveEvent()
}
