/*
 * Function object whose invocation just runs the wrapped dismiss lambda.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

internal class DialogDismissCallback(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss.invoke()
    }
}
