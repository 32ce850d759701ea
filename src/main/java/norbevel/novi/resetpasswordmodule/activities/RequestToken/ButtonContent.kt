/*
 * Renders the inner content of a reset button as a RowScope extension. It shows either a small
 * white progress spinner or the bold white title text, and chooses between them by reading the
 * model's loading state.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.shared_module.extensions.openSansFamily

class ButtonContent(private val buttonModel: ResetButtonModel) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading isLoading.value inside the composable subscribes it to that state, so flipping
        // the flag recomposes and swaps spinner and title. The qualified receiver names the
        // class's model explicitly inside the extension.
        if (this@ButtonContent.buttonModel.isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colorResource(R.color.white),
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = stringResource(buttonModel.titleRes),
                color = colorResource(R.color.white),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}
