/*
 * Turns a reset button press into a Unit posted on the factory's resetProceed pipeline, which its
 * subscribers then handle.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.Stable

import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

/**
 * Purpose: Stable click action for reset password button.
 */
@Stable
internal class ButtonLayoutClickAction(
    private val buttonModel: ResetButtonModel,
    private val factory: ResetPasswordViewFactory
) : () -> Unit {
    override fun invoke() {
        // A disabled button posts nothing, so taps while it is disabled are dropped.
        if (!buttonModel.isEnable.value) return
        factory.pipelines.resetProceed.postValue(Unit)
    }
}
