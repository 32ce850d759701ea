package norbevel.novi.sportsbook.fragments.registration.view_factory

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
import norbevel.novi.sportsbook.R
import java.util.Locale

/**
 * 16 dp with a 2 dp stroke, small enough to sit inside a button in place of its label; the
 * step-five proceed button uses it that way.
 */
internal val progressBtnComposable : @Composable () -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = colorResource(id = R.color.colorPetrolDark),
        strokeWidth = 2.dp
    )
}

/**
 * The RowScope receiver means it can only be invoked from inside a Row-like scope, such as a
 * toolbar's title slot.
 */
internal val toolbarTitle : @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.toolbar_user_login).uppercase(Locale.ROOT),
        color = colorResource(id = R.color.colorWhite),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

internal val toolbarActions : @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.login_btn_register).uppercase(Locale.ROOT),
        color = colorResource(id = R.color.colorPrimaryGreyDark),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
