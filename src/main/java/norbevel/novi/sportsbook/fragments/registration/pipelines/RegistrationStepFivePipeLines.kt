/*
 * Bundles the event channels for the fifth registration step. Single-shot events carry term and
 * span taps, bonus and favourite-team choices, limit selections, focus and proceed signals. Two
 * shared flows carry field text updates and bonus free-text options.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.models.LimitType
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.Options

class RegistrationStepFivePipeLines : PipelinesConformer {

    val clickableTerms = SingleLiveEvent<ClickableTerms>()

    val registrationProceed = SingleLiveEvent<Boolean>()
    val bonusSchemeSysname = SingleLiveEvent<String>()
    val registrationItemBonusData = SingleLiveEvent<Pair<Boolean, BonusOptions>>()
    val clickableSysnameSpan =
        SingleLiveEvent<String>()

    val favoriteTeam = SingleLiveEvent<String>()

    val limitSelection =
        SingleLiveEvent<LimitTimeSelection>()
    val limitSelectionOption = SingleLiveEvent<Pair<LimitType, Options>>()
    /**
     * Both halves are nullable, so receivers must handle a missing sysname or option.
     */
    val sysnameOptionModelSelect = SingleLiveEvent<Pair<String?, RegisterOptionModel?>>()
    val focusState = SingleLiveEvent<Unit>()

    val registrationItemUpdate =
        MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()

    /**
     * Declared var, so replacing it leaves existing collectors on the old flow. Both pair halves
     * may be null.
     */
    var bonusExtraOptionMutableShared =
        MutableSharedFlow<Pair<OptionLimitFreeTextModel?, String?>>()
}
