package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

class InfoButtonClickAction(
    private val factory: CasinoLoyaltyViewFactory
) : () -> Unit {
    /**
     * postValue delivers on the main thread later, so observers are not called synchronously.
     */
    override fun invoke() {
        factory.pipelines.infoButtonEvent.postValue(Unit)
    }
}
