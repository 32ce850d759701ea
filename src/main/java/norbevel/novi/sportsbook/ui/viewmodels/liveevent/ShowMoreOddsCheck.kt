package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Preparing the command to verify the expanded items in the More Odds section.
 */
internal class ShowMoreOddsCheck(private val viewModel: LiveEventPageViewModel) :
    (Int?) -> Boolean {
    /**
     * It checks if the list of expanded items in "More Odds" contains the given key.
     */
    override fun invoke(integer: Int?): Boolean {
        // A null key is only found if the expanded items contain null.
        return integer in viewModel.showMoreOddsExpandedItems
    }
}
