package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.Composable

/**
 * One piece of a screen, drawn by invoking it inside a composition.
 */
typealias UIComposable = @Composable () -> Unit
