/*
 * Bundles nine independent event channels, one per field. Two carry Unit and signal only that
 * something happened; the rest carry typed payloads.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

class KycPipelines: PipelinesConformer {

    val headerLinkClicked = SingleLiveEvent<Unit>()

    val ixrerexDocClicked = SingleLiveEvent<Pair<KycDataFactory.KycDoc, DocumentStatus>>()

    /**
     * The first element is Int? and may be null, while the second is a non-null Int, so observers
     * must handle the null case.
     */
    val ixrerexCardClicked = SingleLiveEvent<Pair<Int?, Int>>()

    val sysnameOptionModelSelect =
        SingleLiveEvent<Pair<String, RegisterOptionModel>>() // sysname, title
    val kycGrItemUpdate =
        SingleLiveEvent<Triple<String, String, List<RegexValidation>>>() // sysname, value, regex

    val checkBoxClicked = SingleLiveEvent<Boolean>()
    /**
     * Carries the same sysname and value as kycGrItemUpdate but without its validation list.
     */
    val onlyUpdateValue = SingleLiveEvent<Pair<String, String>>() // sysname, value

    val errorMessageBelowButtonClicked = SingleLiveEvent<Unit>()
    val kycSuspensionActionClicked = SingleLiveEvent<String>()
}
