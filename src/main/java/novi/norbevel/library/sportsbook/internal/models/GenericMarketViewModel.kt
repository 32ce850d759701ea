package novi.norbevel.library.sportsbook.internal.models

abstract class GenericMarketViewModel {

    open val caption = ""

    open val marketViewType = ""

    open val marketViewKey = ""

    open val modelType = ""

    /**
     * Calculate the CompositeId for this model
     */
    abstract fun calcCompositeId()
}
