package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Lets the factory's TopCloseButton fill a RowScope slot; the row scope is ignored, so no
 * row-specific modifiers apply.
 */
internal class TopCloseButtonSlot(
    private val factory: ResetPasswordViewFactory
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        this.factory.TopCloseButton()
    }
}
