package norbevel.novi.sportsbook.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

/**
 * Pipelines used during the registration flow to pass the registration
 * information between the view holders.
 */
class RegistrationPipeLines : PipelinesConformer {

    /**
     * Data object to update the registration data before the registration request
     * happening.
     */
    val registrationItemUpdate = MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()

    /**
     * Data object to update the registration password data before the registration request
     * happening.
     */
    val registrationItemUpdatePassword = MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()

    /**
     * Data object to update the registration CPF data before the registration request
     * happening.
     */
    val registrationItemUpdateCPF = MutableSharedFlow<Pair<Triple<String, String, List<RegexValidation>>, Boolean>>()

    /**
     * Data object to update the gender field of the registration.
     */
    val registrationItemUpdateGender = SingleLiveEvent<Pair<String, Boolean>>()

    /**
     * Data object to pass the response of the recommender code into the signup fragment
     */
    val registrationItemBonusData = SingleLiveEvent<Pair<Boolean, BonusOptions?>>()

    /**
     * Data object to trigger the request to the API to register a user with the data fields
     * already collected from [registrationItemUpdate].
     */
    val registrationProceed = SingleLiveEvent<Boolean>()

    /**
     * Trigger for when proceeding from the Data collection screen to account verification screen
     */
    val registrationProceedVerification = SingleLiveEvent<Boolean>()
    /**
     * Emits the terms item that was tapped in the registration form.
     */
    val clickableTerms = SingleLiveEvent<ClickableTerms>()
    /**
     * Data object to trigger the event to scroll to the new focused input.
     */
    val autoScroll = MutableSharedFlow<Int>()
    /**
     * Carries no payload; only the fact that the event fired matters.
     */
    val focusState = SingleLiveEvent<Unit>()

    /**
     * click for sysname span
     */
    val clickableSysnameSpan = SingleLiveEvent<String>()

    /**
     * back to sign in page
     */
    val goToLoginEvent = SingleLiveEvent<Boolean>()

}
