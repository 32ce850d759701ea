package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines

class InfoButtonClickAction(
    private val factory: CasinoLoyaltyViewFactory
) : () -> Unit {
    /**
     * The cast throws unless the factory holds CasinoLoyaltyPipelines. postValue delivers on the
     * main thread later, so observers are not called synchronously.
     */
    override fun invoke() {
        (factory.pipelines as CasinoLoyaltyPipelines).infoButtonEvent.postValue(Unit)
    }
}
