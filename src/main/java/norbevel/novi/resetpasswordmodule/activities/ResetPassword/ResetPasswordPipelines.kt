/*
 * Groups the channels that the reset-password screen and its view model share. Replay-free shared
 * flows carry the entered email and phone text, and SingleLiveEvent fields signal finish,
 * validation and proceed.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import kotlinx.coroutines.flow.MutableSharedFlow

 class ResetPasswordPipelines : PipelinesConformer {

  var finishTapped = SingleLiveEvent<Unit>()
  val emailStream = MutableSharedFlow<String>()
  val emailStreamValidation = SingleLiveEvent<Unit>()
  val phoneNumberStream = MutableSharedFlow<String>()
  val phoneNumbeStreamValidation = SingleLiveEvent<Unit>()
  val resetProceed = SingleLiveEvent<Unit>()
}
