/*
 * Wraps a Boolean callback as a function object that passes each call's flag through to it
 * unchanged.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

class BottomSheetButtonForwarder(private val bottomSheetButtonCallback: (Boolean) -> Unit
) : (Boolean) -> Unit  {
    override fun invoke(isPositiveButtonPressed: Boolean) {
        bottomSheetButtonCallback.invoke(isPositiveButtonPressed)
    }

}
