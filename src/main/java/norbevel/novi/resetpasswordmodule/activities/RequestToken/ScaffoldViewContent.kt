/*
 * Chooses which ResetRequestTokenViewFactory view fills the content area, based on the model's
 * submitState.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import norbevel.novi.reset_password.R

/**
 * Implements a composable function type, so an instance can be called as content(padding). It
 * holds the model, the factory that draws every view, and the requester that the form's fields
 * share.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class ScaffoldViewContent(
    private val model: ResetRequestTokenViewFactoryModel,
    private val factory: ResetRequestTokenViewFactory,
    private val requester: BringIntoViewRequester,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        // Applies the incoming padding plus a 1 dp gap under the top bar, on white, filling the
        // area with content anchored top-start.
        Box(
            modifier = Modifier
                .padding(it)
                .padding(top = 1.dp)
                .background(Color.White)
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Reading submitState.value here subscribes this box, so setting a new status
            // recomposes it into the matching view. Each status listed below maps to exactly one
            // view.
            when (model.submitState.value) {
                SubmitStatus.None -> factory.MainView(model, requester)
                SubmitStatus.Success -> factory.SucessSubmitView()
                // CoolDown, Inactive and AttemptsLocked use the same title and differ only in
                // their description text.
                SubmitStatus.CoolDown -> factory.ErrorSubmitView(
                    R.string.error_timeout_reset_pass,
                    R.string.error_timeout_descr_reset_pass
                )
                SubmitStatus.Inactive ->
                    factory.ErrorSubmitView(
                        R.string.error_timeout_reset_pass,
                        R.string.account_restricion_apply_reset_pass
                    )
                SubmitStatus.AttemptsLocked -> factory.ErrorSubmitView(
                    R.string.error_timeout_reset_pass,
                    R.string.account_locked_reset_pass
                )
                // FailedAttempts is the only status that uses the countdown view, which passes the
                // model's counter as the format argument of its description.
                SubmitStatus.FailedAttempts -> factory.ErrorSubmitViewCountDown(
                    model,
                    R.string.error_timeout_reset_pass,
                    R.string.error_cooldown_attempts_reset_pass
                )

            }
        }
    }
}
