package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

/** Runs [inner], then updates the save button state for the available period. */
class StartObservers5ChainOne<A>(
  private val inner: (A) -> Unit,
  private val viewModel: GamblingViewModel
) : (A) -> Unit {
  /**
   * The save button state for the available period is refreshed after inner, so it reflects
   * whatever inner just changed.
   */
  override fun invoke(state: A) {
    inner(state)
    viewModel.dataFactory.updateSaveButtonState(DetailsAccountDataFactory.HashmapSysnames.AvailablePeriod)
  }
}
