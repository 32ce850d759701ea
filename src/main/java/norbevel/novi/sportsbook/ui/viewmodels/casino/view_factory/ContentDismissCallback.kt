/*
 * Function object that forwards each invocation to the wrapped dismiss lambda.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

internal class ContentDismissCallback(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss.invoke()
    }
}
