/*
 * After a two-second wait, shows the signed-in user's start-up pop-ups and dialogs on HomeScreen,
 * then tells the shared FairJobScheduler to fire its jobs.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.fragments.compose.TermsAndConditionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.consul_configuration.responses.ConsulFeatureFlagConfigResponse
import novi.norbevel.library.storage.ConsulConfigurationStorage

suspend fun CoroutineScope.fireJobsAfterDelay(screen : HomeScreen, user : GenericUserModel) {
    // Returns at once if the scope is already cancelled.
    if (!isActive) return

    delay(2_000)

    // A null isAuthenticated counts as signed out, and the scheduler still fires at the end either
    // way.
    if (user.isAuthenticated == true) {
        // Only one popup URL is kept. It is inserted as a job before fireJobs is called.
        if (screen.userPopupDialogUrl == null && NoviAccountStorage.shared.openUserPopUps == true) {
            screen.userPopupDialogUrl = TermsAndConditionsFragment.show(screen)
            // The returned value is force-unwrapped; a null throws here.
            FairJobScheduler.shared.insertJob(screen.userPopupDialogUrl!!)
        }
        screen.showUserAlertDialog()
        val showDialog = user.showAMLMedium
        screen.amlConformer.showAMLRiskFragment(showDialog)
        screen.amlConformer.showAMLThresholdFragment(user.showAMLThressHold)
        val featureFlags: ConsulFeatureFlagConfigResponse? =
            ConsulConfigurationStorage.shared.getFeatureFlagsSync(false)
        // Null flags or a missing flag skip the survey hint.
        if (featureFlags?.getFeatureFlag("survey_tell_us_your_opinion") == true) {
            screen.showSurveyHint()
        }
        screen.showRegistrationLimits()
    }
    FairJobScheduler.shared.fireJobs()
}
