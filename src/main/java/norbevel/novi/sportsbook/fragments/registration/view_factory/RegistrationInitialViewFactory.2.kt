package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines

/**
 * Shows the initial registration view with a fresh set of pipelines.
 */
@Composable
fun DefaultPreviewPromotions() {
    RegistrationInitialViewFactory(RegistrationPipeLines())
}
