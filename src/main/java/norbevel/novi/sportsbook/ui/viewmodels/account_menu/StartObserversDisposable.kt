package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/**
 * Forwards each value to the wrapped action.
 */
class StartObserversDisposable<T>(
  private val action: (T) -> Unit
) : (T) -> Unit {
  /**
   * Adds no behaviour; lets the action travel as a named type.
   */
  override fun invoke(value: T) {
    action(value)
  }
}
