/*
 * Groups the channels an address-verification screen uses: two shared flows carry field and
 * address updates, and two single-shot events carry a support-link flag and an autocomplete result
 * paired with verification data.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

class AddressVerificationPipeLines : PipelinesConformer {
    /**
     * With no replay or buffer, an emit is lost when nothing collects and suspends until every
     * active collector takes it.
     */
    val registrationItemUpdate =
        MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val customerSupportLink = SingleLiveEvent<Boolean>()
    var registrationItemUpdateAddress =
        MutableSharedFlow<Pair<RegistrationInputModelAddressAutoComplete, String>>()
    val addressAutoCompleteUpdate = SingleLiveEvent<Pair<RegistrationInputModelAddressAutoComplete, AddressVerificationRegister>>()
}
