/*
 * Holds a single composable lambda that draws the text " ERROR" in black, stored as a shared
 * object value.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
internal object ComposableSingletonsResetPasswordViewFactoryKt {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(text = " ERROR", color = Color.Black)
  }
}
