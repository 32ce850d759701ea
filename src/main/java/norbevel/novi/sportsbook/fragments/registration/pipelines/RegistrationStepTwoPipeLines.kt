/*
 * Collects the channels that the step-two registration views publish to and that an observer
 * reads: focus requests, term link taps, proceed requests, option selections, text updates with
 * their regex rules, and gender updates. Holds no logic; each field is read and written directly.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * SingleLiveEvent streams carry one-shot UI events, while registrationItemUpdate is a shared flow
 * whose emit suspends.
 */
class RegistrationStepTwoPipeLines : PipelinesConformer {
    val focusState = SingleLiveEvent<Unit>()
    val clickableTerms = SingleLiveEvent<ClickableTerms>()
    val registrationProceed = SingleLiveEvent<Boolean>()
    val sysnameOptionModelSelect = SingleLiveEvent<Pair<String, RegisterOptionModel>>()
    val registrationItemUpdate = MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val registrationItemUpdateGender = SingleLiveEvent<Pair<String, Boolean>>()
}
