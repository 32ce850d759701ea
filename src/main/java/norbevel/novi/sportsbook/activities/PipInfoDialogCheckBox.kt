/*
 * Forwards the checkbox state to the optional callback, and does nothing when the callback is
 * null.
 */
package norbevel.novi.sportsbook.activities

class PipInfoDialogCheckBox(
    private val checkBoxCallback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        checkBoxCallback?.invoke(isChecked)
    }
}
