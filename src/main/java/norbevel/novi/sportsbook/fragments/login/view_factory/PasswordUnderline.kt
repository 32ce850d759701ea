/*
 * Draw callback that paints a 2 dp line along the bottom edge in unFocusedColorBorder, but only
 * while the stored password-focus flag is false. While the field is focused it draws nothing.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class PasswordUnderline(
    private val unFocusedColorBorder: Color,
    private val hasFocusState: MutableState<Boolean>
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val strokeWidth = with(canvas) { 2.dp.toPx() }
        if (!LoginViewFactory.passwordHasFocus(hasFocusState)) {
            // Centres the stroke on y so its full width stays inside the bounds; for example, a
            // height of 100 px and a 6 px stroke give y = 97.
            val y = canvas.size.height - strokeWidth / 2
            canvas.drawLine(
                unFocusedColorBorder,
                Offset(0f, y),
                Offset(canvas.size.width, y),
                strokeWidth
            )
        }
    }
}
