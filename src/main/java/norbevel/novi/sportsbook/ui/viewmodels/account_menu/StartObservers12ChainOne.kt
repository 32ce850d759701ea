package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/** Runs [inner], then passes its result to [outer]. */
class StartObservers12ChainOne<A, B, C>(
  private val outer: (B) -> C,
  private val inner: (A) -> B
) : (A) -> C {
  /**
   * inner always runs first, and outer receives its exact result.
   */
  override fun invoke(value: A): C = outer(inner(value))
}
