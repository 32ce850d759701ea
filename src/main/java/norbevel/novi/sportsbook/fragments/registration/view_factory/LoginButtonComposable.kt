/*
 * Two compact account buttons that differ only in caption and background, both built by one
 * private helper; the caller supplies what a tap does.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R

/**
 * The compact log-in button of the logged-out bars; the caller decides what a tap does.
 */
@Composable
fun LoginButtonComposable(onClick: () -> Unit) {
    AccountButton(R.string.login, R.color.colorPetrolDark, onClick)
}

/**
 * The compact register button that sits beside [LoginButtonComposable].
 */
@Composable
fun RegisterButtonComposable(onClick: () -> Unit) {
    // Uses login_btn_register, the same caption ButtonLayout falls back to when it has no title.
    AccountButton(R.string.login_btn_register, R.color.odd_view_price_brighter, onClick)
}

/**
 * text and background are resource ids, resolved when composed. Elevation null draws no shadow,
 * the height is fixed at 48 dp and the width follows the caption.
 */
@Composable
private fun AccountButton(text: Int, background: Int, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(background)),
        modifier = Modifier
            .height(48.dp)
            .wrapContentWidth()
    ) {
        // The caption is always white 11 sp semibold, whatever the background.
        Text(
            text = stringResource(text),
            color = colorResource(R.color.colorWhite),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
