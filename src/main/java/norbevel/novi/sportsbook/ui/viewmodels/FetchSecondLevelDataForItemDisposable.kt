/*
 * Adapts a stored one-argument action into a function object; invoke and runAction both pass the
 * argument straight to it.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class FetchSecondLevelDataForItemDisposable :
  (Any?) -> Unit {
  private val action: (Any?) -> Unit

  constructor(
    curriedChain: (Any?) -> Unit
  ) {
    this.action = curriedChain
  }

  override fun invoke(p1: Any?) : Unit {
    runAction(p1)
  }

  fun runAction(p1: Any?) {
    action(p1)
  }
}
