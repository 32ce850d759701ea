/*
 * Wraps a plain function as a LiveData-style Observer, forwarding each changed value to it.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.lifecycle.Observer

internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        this.function(value)
    }

    /**
     * Adapters wrapping the same function are equal and hash alike, so one can stand in for
     * another when removing an observer.
     */
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && this.function == other.function

    override fun hashCode(): Int = this.function.hashCode()
}
