/*
 * Groups the screen's event channels: one-shot SingleLiveEvent signals for taps and validation,
 * and shared flows carrying the entered email or phone text.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import kotlinx.coroutines.flow.MutableSharedFlow

class ResetRequestTokenPipelines: PipelinesConformer {

    var finishTapped: SingleLiveEvent<Unit> = SingleLiveEvent()
    var contactCS: SingleLiveEvent<Unit> = SingleLiveEvent()


    // Choise
    val emailStream: MutableSharedFlow<String?> = MutableSharedFlow()
    val emailStreamValidation: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * With no replay or buffer, a value emitted while nothing collects is lost.
     */
    val phoneNumberStream: MutableSharedFlow<String?> = MutableSharedFlow()
    val phoneNumbeStreamValidation: SingleLiveEvent<Unit> = SingleLiveEvent()
    val resetProceed: SingleLiveEvent<Unit> = SingleLiveEvent()

}
