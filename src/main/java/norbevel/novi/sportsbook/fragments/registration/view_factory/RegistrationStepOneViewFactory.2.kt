package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines

@Composable
fun previewBetRequest() {
     // Builds a fresh pipeline here, so the login event has no outside subscribers.
     createYourAccountComposable(RegistrationStepOnePipeLines().goToLoginEvent)
}
