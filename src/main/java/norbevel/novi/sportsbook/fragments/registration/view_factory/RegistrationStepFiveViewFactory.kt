package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.R

/**
 * Header text comes only from the two string resources passed to LabelComposable.
 */
val headerComposable : @Composable () -> Unit = {
    LabelComposable(
        resTitle = R.string.radio_limit_title,
        resSubTitle = R.string.enable_limits_settings
    )
}
