package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/** Runs [inner], then posts the view model's data. */
class StartObservers12ChainTwo<A>(
  private val inner: (A) -> Unit,
  private val viewModel: GamblingViewModel
) : (A) -> Unit {
  /**
   * postData runs after inner, so observers see the state inner has just changed.
   */
  override fun invoke(value: A) {
    inner(value)
    viewModel.postData()
  }
}
