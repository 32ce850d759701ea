/*
 * Holds four prebuilt composable text lambdas in a singleton so each is created once and reused on
 * every composition. One takes no receiver and shows a black " ERROR" label. The other three need
 * a RowScope receiver and share one style: grey-dark resource colour, 13 sp, bold Open Sans.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.openSansFamily

object ComposableSingletonsResetRequestTokenViewFactoryKt {
    /**
     * The label starts with a space and uses a fixed black colour, so it ignores theme and
     * resource colours.
     */
    internal var lambda_1: @Composable () -> Unit = @Composable {
        Text(" ERROR", color = Color.Black)
    }
    /**
     * The string and colour are resolved from resources when it composes, so they follow the
     * current locale and configuration.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            stringResource(R.string.close_reset_pass),
            style = TextStyle(
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
    }
    internal var lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            stringResource(R.string.contact_support_reset_pass),
            style = TextStyle(
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
    }
    /**
     * This renders exactly what lambda_3 renders, but as a separate field, so a change to one does
     * not reach the other.
     */
    internal var lambda_4: @Composable RowScope.() -> Unit = @Composable {
        Text(
            stringResource(R.string.contact_support_reset_pass),
            style = TextStyle(
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
    }
}
