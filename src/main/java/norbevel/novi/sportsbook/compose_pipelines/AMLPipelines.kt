/*
 * Bundles a set of event channels; each field is a separate channel created for each instance, so
 * two instances never share events.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

class AMLPipelines: PipelinesConformer {

    val sysnameOptionModelSelect = SingleLiveEvent<Pair<String, RegisterOptionModel>>()

    val registrationProceed = SingleLiveEvent<Boolean>()

    val cancel = SingleLiveEvent<Boolean>()

    /**
     * A MutableSharedFlow built with default arguments has no replay or buffer, so emit suspends
     * until the active collectors take the value, and a collector that starts later never sees it.
     */
    val registrationItemUpdate = MutableSharedFlow<Triple<String, String, List<RegexValidation>>>()
    val registrationItemLiveEvent = SingleLiveEvent<Triple<String, String, List<RegexValidation>>>()
    val focusState = SingleLiveEvent<Unit>()
}
