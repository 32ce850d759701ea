/*
 * Composable slot that renders the hint string resource of a UserNameInputModel as full-width,
 * start-aligned, 14 sp text. It uses openSansFamily at normal weight and the
 * colorPrimaryGreyDarkOpaque colour resource. Both resources are resolved during composition from
 * the current configuration.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.viewitem.UserNameInputModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

internal class UsernameHintContent(
    private val item: UserNameInputModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = stringResource(id = item.hint),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            color = colorResource(id = R.color.colorPrimaryGreyDarkOpaque),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Visible
        )
    }
}
