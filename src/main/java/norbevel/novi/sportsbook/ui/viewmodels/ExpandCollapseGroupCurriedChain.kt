/*
 * Wraps a one-argument action so that each call runs it first and then makes the view model post
 * its data.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class ExpandCollapseGroupCurriedChain :
  (Any?) -> Unit {
  private val action: (Any?) -> Unit
  private val model: PreLiveCouponEventsV2ViewModel

  constructor(
    curriedChain: (Any?) -> Unit,
    model: PreLiveCouponEventsV2ViewModel
  ) {
    this.action = curriedChain
    this.model = model
  }

  override fun invoke(p1: Any?) {
    action(p1)
    model.postData()
  }
}
