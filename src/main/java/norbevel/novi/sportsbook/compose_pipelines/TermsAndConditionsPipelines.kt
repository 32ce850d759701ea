/*
 * Holds one var MutableSharedFlow with default settings, so there is no replay and only active
 * collectors receive each click type.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class TermsAndConditionsPipelines: PipelinesConformer {

    var termsClicked = MutableSharedFlow<TermsAndConditionsViewModel.TypeOfButtonClicked>()
}
