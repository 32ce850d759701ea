package norbevel.novi.sportsbook.ui.composables

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.R

/**
 * The sportsbook screens' full-screen loading placeholder: the shared module's one, with the
 * sportsbook's colour and logo as defaults.
 */
@Composable
fun LoadingComposable(
    @ColorRes color: Int = R.color.colorPrimaryGreyDark,
    @DrawableRes backgroundImage: Int = R.drawable.ic_logo_toolbar_n
) = norbevel.novi.shared_module.common_views.LoadingComposable(color, backgroundImage)
