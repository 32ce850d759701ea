package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

// Default key selector for the lazy items: no explicit key.
internal object SelfExclusionItemsDefaultKey : (Any) -> Nothing? {
    /**
     * Returning null for every item means no explicit key is set.
     */
    override fun invoke(item: Any): Nothing? = null
}
