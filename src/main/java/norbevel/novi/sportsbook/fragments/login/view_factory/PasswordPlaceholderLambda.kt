/*
 * Draws the password field's placeholder hint in grey, taking its text from the string resource ID
 * that the input model supplies.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.viewitem.PasswordInputModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Composable lambda showing the gray placeholder hint of the password field.
 */
internal class PasswordPlaceholderLambda(private val item: PasswordInputModel) : @Composable () -> Unit {
    /**
     * item.hint is used as a string resource ID, so it must name an existing string resource or
     * the resource lookup throws.
     */
    @Composable
    override fun invoke() {
        // The hint fills the field's width and wraps its height; Visible overflow means a long
        // hint is not ellipsized but may draw past its bounds.
        Text(
            text = stringResource(id = item.hint),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            color = colorResource(id = R.color.colorPrimaryGreyDarkOpaque),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily,
            overflow = TextOverflow.Visible
        )
    }
}
