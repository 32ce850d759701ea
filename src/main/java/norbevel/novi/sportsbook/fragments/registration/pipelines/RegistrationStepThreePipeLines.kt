/*
 * Carries third-step registration events: address autocomplete updates and results, generic field
 * text updates, focus and proceed signals, term and span taps, bonus data and a simple-terms
 * string.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

class RegistrationStepThreePipeLines : PipelinesConformer {

    /**
     * A var, so collectors bound to this instance miss later emits if it is replaced.
     */
    var registrationItemUpdateAddress =
        MutableSharedFlow<Pair<RegistrationInputModelAddressAutoComplete, String>>()
    val registrationItemUpdate =
        MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val focusState = SingleLiveEvent<Unit>()

    val addressAutoCompleteUpdate =
        SingleLiveEvent<Pair<RegistrationInputModelAddressAutoComplete, AddressVerificationRegister>>()

    val clickableTerms = SingleLiveEvent<ClickableTerms>()

    val registrationProceed = SingleLiveEvent<Boolean>()

    /**
     * Unlike the step-five bonus event, the BonusOptions half here may be null.
     */
    val registrationItemBonusData = SingleLiveEvent<Pair<Boolean, BonusOptions?>>()
    val clickableSysnameSpan = SingleLiveEvent<String>()

    val registrationItemSimpleTncs = SingleLiveEvent<String>()

}
