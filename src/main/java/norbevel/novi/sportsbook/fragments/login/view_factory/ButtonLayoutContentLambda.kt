/*
 * Supplies the inner content of the login button's Row, choosing between a busy indicator and the
 * text label. The model is held by reference and isLoading is read at each composition, so the
 * value it holds then decides the branch.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Composable lambda showing a loading spinner or the login text.
 */
internal class ButtonLayoutContentLambda(private val buttonModel: ButtonModelLogin) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The branches are exclusive: while loading, the spinner replaces the label rather than
        // being drawn beside it.
        if (buttonModel.isLoading) {
            androidx.compose.material.CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = androidx.compose.ui.res.colorResource(id = norbevel.novi.sportsbook.R.color.white),
                strokeWidth = 2.dp
            )
        }else {
            // Text and colour are resolved from resources during composition, so they follow the
            // current locale and configuration.
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(id = norbevel.novi.sportsbook.R.string.login),
                style = androidx.compose.ui.text.TextStyle(
                    color = androidx.compose.ui.res.colorResource(id = norbevel.novi.sportsbook.R.color.white),
                    fontSize = 13.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            )
        }
    }
}
