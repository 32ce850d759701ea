/*
 * Carries first-step registration events: a focus signal, proceed and go-to-login flags, term
 * taps, and two shared flows of the same Triple shape, one for ordinary fields and one kept apart
 * for password input.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

class RegistrationStepOnePipeLines: PipelinesConformer {
    val focusState = SingleLiveEvent<Unit>()
    val registrationItemUpdate =
        MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val registrationItemUpdatePassword =
        MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val registrationProceed = SingleLiveEvent<Boolean>()
    val clickableTerms = SingleLiveEvent<ClickableTerms>()

    val goToLoginEvent = SingleLiveEvent<Boolean>()

}
