/*
 * Exposes four Unit SingleLiveEvent channels for the casino loyalty buttons; being val, each stays
 * the same object for the instance's lifetime.
 */
package norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

class CasinoLoyaltyPipelines : PipelinesConformer {
    val infoButtonEvent = SingleLiveEvent<Unit>()
    val registerButtonEvent = SingleLiveEvent<Unit>()
    val loginButtonEvent = SingleLiveEvent<Unit>()
    val continueButtonEvent = SingleLiveEvent<Unit>()
}
